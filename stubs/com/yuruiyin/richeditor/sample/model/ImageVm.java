// Stand-in for the RichEditor sample app's ImageVm: the image of an "image" block.
package com.yuruiyin.richeditor.sample.model;

public class ImageVm {
    private String path;

    public ImageVm(String path) { this.path = path; }

    public String getPath() { return path; }
}
