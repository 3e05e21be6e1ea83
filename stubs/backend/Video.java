// Stand-in for the app's backends: the animationer video of the local backend server
// (BackendServer), frames computed from the uploaded picture and encoded to H.264 MP4 by JCodec.
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

final class Video {

    static final int FPS = 12;
    static final int FRAMES = 24;

    private Video() {}

    /** One frame at time t (0..1) of the motion style: zoom, pan or pulse. */
    static BufferedImage frame(BufferedImage in, String style, float t) {
        int w = in.getWidth() & ~15, h = in.getHeight() & ~15; // whole macroblocks
        BufferedImage out = new BufferedImage(Math.max(16, w), Math.max(16, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        double wave = Math.sin(t * Math.PI * 2);
        switch (style) {
            case "zoom": {
                double s = 1 + 0.25 * t;
                g.translate(out.getWidth() / 2.0, out.getHeight() / 2.0);
                g.scale(s, s);
                g.translate(-in.getWidth() / 2.0, -in.getHeight() / 2.0);
                g.drawImage(in, 0, 0, null);
                break;
            }
            case "pan": {
                g.scale(1.2, 1.2);
                g.drawImage(in, (int) (-in.getWidth() * 0.16 * t), (int) (-in.getHeight() * 0.08 * wave), null);
                break;
            }
            case "pulse": {
                int[] p = in.getRGB(0, 0, in.getWidth(), in.getHeight(), null, 0, in.getWidth());
                float f = (float) (1 + 0.35 * wave);
                p = Images.map(p, (r, gr, b) -> Images.rgb(Math.round(r * f), Math.round(gr * f), Math.round(b * f)));
                g.drawImage(Images.image(p, in.getWidth(), in.getHeight()), 0, 0, null);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown motion style: " + style);
        }
        g.dispose();
        return out;
    }

    /** A two-second H.264 MP4 of the picture moving in the given style. */
    static byte[] mp4(BufferedImage in, String style) throws IOException {
        File file = File.createTempFile("backend", ".mp4");
        SeekableByteChannel channel = NIOUtils.writableChannel(file);
        try {
            SequenceEncoder encoder = new SequenceEncoder(channel, Rational.R(FPS, 1), Format.MOV, Codec.H264, null);
            for (int i = 0; i < FRAMES; i++) encoder.encodeNativeFrame(picture(frame(in, style, i / (float) (FRAMES - 1))));
            encoder.finish();
        } finally {
            NIOUtils.closeQuietly(channel);
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    /** JCodec's RGB picture: one plane, r g b per pixel, each stored as value - 128. */
    private static Picture picture(BufferedImage img) {
        Picture pic = Picture.create(img.getWidth(), img.getHeight(), ColorSpace.RGB);
        byte[] data = pic.getPlaneData(0);
        int i = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y);
                data[i++] = (byte) (((c >> 16) & 255) - 128);
                data[i++] = (byte) (((c >> 8) & 255) - 128);
                data[i++] = (byte) ((c & 255) - 128);
            }
        }
        return pic;
    }
}
