package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A placeholder clip for the charging-video addresses, made on request: an MP4 of one second
 * holding a single 16x16 H.264 picture (baseline, one I_PCM macroblock) of one flat colour.
 */
final class Clip {
    private Clip() {
    }

    /** The clip of the given flat colour (luma and the two chroma values, each 1..255). */
    static byte[] mp4(int y, int cb, int cr) {
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(0).u(1, 0).ue(0).ue(0)
                .u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing();
        Bits pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0)
                .u(1, 0).u(1, 0).u(1, 0).trailing();
        // IDR slice: first_mb 0, type I (7), pps 0, frame_num 0, idr_pic_id 0, marking, qp delta 0;
        // then mb_type I_PCM (25), the samples byte-aligned, and the trailing bits.
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0).ue(25).align();
        for (int i = 0; i < 256; i++) slice.u(8, y);
        for (int i = 0; i < 64; i++) slice.u(8, cb);
        for (int i = 0; i < 64; i++) slice.u(8, cr);
        byte[] spsNal = nal(0x67, sps.bytes());
        byte[] ppsNal = nal(0x68, pps.bytes());
        byte[] idr = nal(0x65, slice.trailing().bytes());

        byte[] avcC = cat(new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, u16(spsNal.length), spsNal,
                new byte[] {1}, u16(ppsNal.length), ppsNal);
        byte[] avc1 = box("avc1", new byte[6], u16(1), new byte[16], u16(16), u16(16), u32(0x480000), u32(0x480000),
                u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF), box("avcC", avcC));
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), u32(0x200),
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] sample = cat(u32(idr.length), idr);
        // The moov's size does not depend on the chunk offset, so it is built twice.
        byte[] moov = moov(avc1, sample.length, 0);
        moov = moov(avc1, sample.length, ftyp.length + moov.length + 8);
        return cat(ftyp, moov, box("mdat", sample));
    }

    private static byte[] moov(byte[] avc1, int sampleSize, int offset) {
        byte[] matrix = cat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] mvhd = full("mvhd", 0, u32(0), u32(0), u32(1000), u32(1000), u32(0x10000), u16(0x100), new byte[10],
                matrix, new byte[24], u32(2));
        byte[] tkhd = full("tkhd", 3, u32(0), u32(0), u32(1), u32(0), u32(1000), new byte[8], u16(0), u16(0), u16(0),
                u16(0), matrix, u32(16 << 16), u32(16 << 16));
        byte[] mdhd = full("mdhd", 0, u32(0), u32(0), u32(1000), u32(1000), u16(0x55C4), u16(0));
        byte[] hdlr = full("hdlr", 0, u32(0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12],
                "VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
        byte[] dinf = box("dinf", full("dref", 0, u32(1), full("url ", 1)));
        byte[] stbl = box("stbl", full("stsd", 0, u32(1), avc1), full("stts", 0, u32(1), u32(1), u32(1000)),
                full("stsc", 0, u32(1), u32(1), u32(1), u32(1)), full("stsz", 0, u32(0), u32(1), u32(sampleSize)),
                full("stco", 0, u32(1), u32(offset)));
        byte[] minf = box("minf", full("vmhd", 1, new byte[8]), dinf, stbl);
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    /** A NAL unit with its header byte, emulation prevention applied. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(u32(body.length + 8), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, u32(flags), cat(parts));
    }

    private static byte[] u32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] u16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** An H.264 bit writer: fixed-width and Exp-Golomb fields. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur;
        private int n;

        Bits u(int width, int value) {
            for (int i = width - 1; i >= 0; i--) {
                cur = cur << 1 | (value >>> i & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits se(int v) {
            return ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        Bits align() {
            while (n != 0) u(1, 0);
            return this;
        }

        Bits trailing() {
            return u(1, 1).align();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
