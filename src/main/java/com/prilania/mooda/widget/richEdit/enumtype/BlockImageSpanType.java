/*
 * String tags naming the block span kinds (image, audio, video, game and divider); source
 * retention drops the annotation after compiling.
 */
package com.prilania.mooda.widget.richEdit.enumtype;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlockImageSpanType {

    String IMAGE = "image";

    String AUDIO = "audio";

    String VIDEO = "video";

    String GAME = "game";

    String DIVIDER = "divider";
}
