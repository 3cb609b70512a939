// Stand-in for the RichEditor sample app's DraftEditorBlock: one block of the content JSON.
package com.yuruiyin.richeditor.sample.model;

public class DraftEditorBlock {
    private String blockType; // "block_normal_text", "image" or "audio"
    private String text;
    private ImageVm image;
    private AudioVm audio;

    public DraftEditorBlock(String blockType) {
        this.blockType = blockType;
    }

    public String getBlockType() { return blockType; }
    public void setBlockType(String blockType) { this.blockType = blockType; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public ImageVm getImage() { return image; }
    public void setImage(ImageVm image) { this.image = image; }
    public AudioVm getAudio() { return audio; }
    public void setAudio(AudioVm audio) { this.audio = audio; }
}
