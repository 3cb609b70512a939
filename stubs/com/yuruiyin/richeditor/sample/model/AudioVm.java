// Stand-in (app addition to the RichEditor sample model): the recording of an "audio" block.
package com.yuruiyin.richeditor.sample.model;

public class AudioVm {
    private String path;
    private long duration; // ms

    public AudioVm(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() { return path; }
    public long getDuration() { return duration; }
}
