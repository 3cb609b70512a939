/*
 * Wraps the jump3r LAME port as a reusable PCM-to-MP3 encoder. The constructor links the library's
 * modules to one another, then configures 44.1 kHz mono at a 128 kbit/s constant bitrate without
 * automatic ID3 tags. Callers call encode once per chunk and flush once at the end, which also
 * closes the encoder. Every call reuses one output buffer, so its bytes must be written out before
 * the next call.
 */
package com.prilania.mooda.widget.recorder.view;

import de.sciss.jump3r.mp3.*;
import de.sciss.jump3r.mpg.*;

/** 44.1 kHz mono 16-bit PCM to MP3 with jump3r (LAME), wired as the build recipe does. */
class Mp3Encoder {
    /**
     * Shared output area, overwritten by every encode and flush; only the first returned-count
     * bytes are valid.
     */
    final byte[] buffer;
    /**
     * Scratch input sized to the largest chunk; encode writes only its first n entries.
     */
    private final int[] pcm;
    private final Lame lame = new Lame();
    private final LameGlobalFlags gfp;

    Mp3Encoder(int sampleRate, int maxSamples) {
        GetAudio gaud = new GetAudio(); GainAnalysis ga = new GainAnalysis(); BitStream bs = new BitStream();
        Presets p = new Presets(); QuantizePVT qupvt = new QuantizePVT(); Quantize qu = new Quantize(); VBRTag vbr = new VBRTag();
        Version ver = new Version(); ID3Tag id3 = new ID3Tag(); Reservoir rv = new Reservoir(); Takehiro tak = new Takehiro();
        Parse parse = new Parse(); MPGLib mpg = new MPGLib(); Interface intf = new Interface(); Common common = new Common();
        // Each module receives its collaborators here; the encoder cannot run until every one is
        // linked.
        lame.setModules(ga, bs, p, qupvt, qu, vbr, ver, id3, mpg); bs.setModules(ga, mpg, ver, vbr); id3.setModules(bs, ver);
        p.setModules(lame); qu.setModules(bs, rv, qupvt, tak); qupvt.setModules(tak, rv, lame.enc.psy); rv.setModules(bs);
        tak.setModules(qupvt); vbr.setModules(lame, bs, ver); gaud.setModules(parse, mpg); parse.setModules(ver, id3, p);
        mpg.setModules(intf, common); intf.setModules(vbr, common);
        gfp = lame.lame_init();
        gfp.num_channels = 1; gfp.in_samplerate = sampleRate; gfp.out_samplerate = sampleRate; gfp.mode = MPEGMode.MONO; gfp.brate = 128; gfp.quality = 5;
        id3.id3tag_init(gfp); gfp.write_id3tag_automatic = false;
        // A negative result means LAME rejected the settings, so the encoder refuses to start.
        if (lame.lame_init_params(gfp) < 0) throw new IllegalStateException("lame_init_params");
        pcm = new int[maxSamples];
        // Sized to LAME's worst-case output for one chunk; with the 2048-sample chunks used by
        // MP3RecordView that is 2560 + 7200 = 9760 bytes.
        buffer = new byte[(int) (1.25 * maxSamples) + 7200];
    }

    /** Encodes n samples; returns the number of MP3 bytes now in buffer. */
    int encode(short[] samples, int n) {
        // The int API takes full-range 32-bit samples, so each 16-bit value moves into the high
        // half, e.g. 1 becomes 65536.
        for (int i = 0; i < n; i++) pcm[i] = samples[i] << 16;
        // The same array goes in as both channels because the encoder is configured for mono.
        int w = lame.lame_encode_buffer_int(gfp, pcm, pcm, n, buffer, 0, buffer.length);
        if (w < 0) throw new IllegalStateException("lame_encode " + w);
        return w;
    }

    /** Flushes the last frames into buffer and closes the encoder; returns their byte count. */
    int flush() {
        int w = lame.lame_encode_flush(gfp, buffer, 0, buffer.length);
        lame.lame_close(gfp);
        // A negative flush result becomes 0, so the caller writes nothing instead of failing.
        return Math.max(w, 0);
    }
}
