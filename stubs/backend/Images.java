// Stand-in for the app's backends: the image work of the local backend server (BackendServer),
// filters computed on the uploaded picture with java.awt.image, headless.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Images {

    private Images() {}

    static BufferedImage decode(byte[] bytes) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(bytes));
        return in == null ? null : resize(in, in.getWidth(), in.getHeight());
    }

    static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Scales down so that the longer side is at most max. */
    static BufferedImage fit(BufferedImage in, int max) {
        int side = Math.max(in.getWidth(), in.getHeight());
        return side <= max ? in : scaleTo(in, max);
    }

    /** Scales (up or down) so that the longer side is side. */
    static BufferedImage scaleTo(BufferedImage in, int side) {
        float f = side / (float) Math.max(in.getWidth(), in.getHeight());
        return resize(in, Math.max(1, Math.round(in.getWidth() * f)), Math.max(1, Math.round(in.getHeight() * f)));
    }

    static BufferedImage resize(BufferedImage in, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(in, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** A picture to show a style's look on: a colour gradient with a few discs. */
    static BufferedImage sample(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, Color.HSBtoRGB(x / (float) w, 0.5f, 0.45f + 0.5f * y / h));
        }
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(250, 220, 190));
        g.fillOval(w / 4, h / 5, w / 2, h / 2);
        g.setColor(new Color(40, 60, 120));
        g.fillOval(w / 6, h * 3 / 5, w * 2 / 3, h / 2);
        g.dispose();
        return img;
    }

    /** A place's picture ("eiffel_1"): sky, horizon and a landmark block, coloured from the name. */
    static BufferedImage place(String name) {
        Random r = new Random(name.hashCode());
        int w = 640, h = 400, horizon = h / 2 + r.nextInt(h / 4);
        float hue = r.nextFloat();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            int c = y < horizon ? Color.HSBtoRGB(hue, 0.5f, 1f - 0.4f * y / horizon)
                    : Color.HSBtoRGB((hue + 0.3f) % 1f, 0.6f, 0.3f + 0.3f * (y - horizon) / (h - horizon));
            for (int x = 0; x < w; x++) img.setRGB(x, y, c);
        }
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((hue + 0.5f) % 1f, 0.4f, 0.25f));
        int bw = 40 + r.nextInt(120), bh = 60 + r.nextInt(horizon - 60);
        g.fillRect(r.nextInt(w - bw), horizon - bh, bw, bh);
        g.dispose();
        return img;
    }

    // ---- the looks ----

    static BufferedImage style(BufferedImage in, String id) {
        int w = in.getWidth(), h = in.getHeight();
        int[] p = in.getRGB(0, 0, w, h, null, 0, w);
        switch (id) {
            case "cartoon": p = cartoon(p, w, h, 5, 1.4f); break;
            case "sketch": p = sketch(p, w, h); break;
            case "sepia": p = sepia(p, 1f); break;
            case "noir": p = map(p, (r, g, b) -> { int v = curve(luma(r, g, b), 1.6f); return rgb(v, v, v); }); break;
            case "pop": p = posterize(saturate(p, 1.9f), 4); break;
            case "neon": p = neon(p, w, h); break;
            default: throw new IllegalArgumentException("Unknown style: " + id);
        }
        return image(p, w, h);
    }

    /**
     * The image request: the prompt picks the look (an age in "N years old", enhancement words,
     * painting words), quality the output size, seed and guidance_scale the colour shift and
     * strength.
     */
    static BufferedImage fromPrompt(BufferedImage in, String prompt, String quality, String seed, String guidance) {
        String text = prompt.toLowerCase(Locale.US);
        // A value the client left out may come as "null": it counts as absent.
        if (!guidance.matches("-?[0-9]+(\\.[0-9]+)?")) guidance = "";
        if (!seed.matches("-?[0-9]+")) seed = "";
        int side = quality.equals("high") ? 1024 : quality.equals("medium") ? 768 : 512;
        float strength = guidance.isEmpty() ? 1f : Math.max(0.3f, Math.min(1.5f, Float.parseFloat(guidance) / 7.5f));
        Random random = seed.isEmpty() || seed.equals("-1") ? new Random() : new Random(Long.parseLong(seed));
        Matcher age = Pattern.compile("(\\d{1,3}) years old").matcher(text);
        if (text.contains("enhance") || text.contains("sharp") || text.contains("resolution")) {
            BufferedImage big = scaleTo(in, Math.min(side * 2, Math.max(in.getWidth(), in.getHeight()) * 2));
            int w = big.getWidth(), h = big.getHeight();
            int[] p = big.getRGB(0, 0, w, h, null, 0, w);
            int[] soft = blur(p, w, h, 1);
            int[] sharp = new int[p.length];
            for (int i = 0; i < p.length; i++) sharp[i] = add(p[i], p[i], soft[i], 1.2f * strength);
            return image(map(sharp, (r, g, b) -> rgb(curve(r, 1.1f), curve(g, 1.1f), curve(b, 1.1f))), w, h);
        }
        BufferedImage img = fit(in, side);
        int w = img.getWidth(), h = img.getHeight();
        int[] p = img.getRGB(0, 0, w, h, null, 0, w);
        if (age.find()) {
            int years = Integer.parseInt(age.group(1));
            float old = clamp01((years - 25) / 50f), young = clamp01((25 - years) / 20f);
            int[] smooth = blur(p, w, h, 2);
            int[] out = new int[p.length];
            for (int i = 0; i < p.length; i++) {
                int c = mix(p[i], smooth[i], 0.6f * young);
                c = mix(c, grayOf(c), 0.6f * old);
                out[i] = mix(c, sepia(new int[] {c}, 1f)[0], 0.35f * old);
            }
            p = vignette(map(out, (r, g, b) -> rgb(r + (int) (18 * young), g + (int) (18 * young), b + (int) (12 * young))), w, h, 0.5f * old);
        } else {
            p = cartoon(p, w, h, text.contains("flat") ? 4 : 6, text.contains("saturation") ? 1.3f + 0.4f * strength : 1.2f);
        }
        float shift = (random.nextFloat() - 0.5f) * 0.06f * strength;
        p = map(p, (r, g, b) -> {
            float[] hsb = Color.RGBtoHSB(r, g, b, null);
            return Color.HSBtoRGB(hsb[0] + shift, hsb[1], hsb[2]) & 0xffffff;
        });
        return image(p, w, h);
    }

    // ---- pixel work ----

    interface Op { int apply(int r, int g, int b); }

    static int[] map(int[] p, Op op) {
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) out[i] = op.apply((p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255);
        return out;
    }

    static int[] cartoon(int[] p, int w, int h, int levels, float sat) {
        int[] soft = blur(p, w, h, 1);
        int[] flat = posterize(saturate(soft, sat), levels);
        float[] edge = sobel(soft, w, h);
        for (int i = 0; i < p.length; i++) if (edge[i] > 90) flat[i] = mix(flat[i], 0x202020, 0.8f);
        return flat;
    }

    static int[] sketch(int[] p, int w, int h) {
        int[] gray = map(p, (r, g, b) -> { int v = luma(r, g, b); return rgb(v, v, v); });
        int[] inv = blur(map(gray, (r, g, b) -> rgb(255 - r, 255 - g, 255 - b)), w, h, 4);
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            int g = gray[i] & 255, v = Math.min(255, g * 255 / Math.max(1, 256 - (inv[i] & 255)));
            out[i] = rgb(v, v, v);
        }
        return out;
    }

    static int[] sepia(int[] p, float t) {
        return map(p, (r, g, b) -> mix(rgb(r, g, b),
                rgb((int) (r * .393 + g * .769 + b * .189), (int) (r * .349 + g * .686 + b * .168), (int) (r * .272 + g * .534 + b * .131)), t));
    }

    static int[] neon(int[] p, int w, int h) {
        float[] edge = sobel(blur(p, w, h, 1), w, h);
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            float[] hsb = Color.RGBtoHSB((p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255, null);
            out[i] = Color.HSBtoRGB(hsb[0], 0.9f, Math.min(1f, edge[i] / 200f)) & 0xffffff;
        }
        return out;
    }

    static int[] saturate(int[] p, float f) {
        return map(p, (r, g, b) -> {
            int v = luma(r, g, b);
            return rgb(v + (int) ((r - v) * f), v + (int) ((g - v) * f), v + (int) ((b - v) * f));
        });
    }

    static int[] posterize(int[] p, int levels) {
        float step = 255f / (levels - 1);
        return map(p, (r, g, b) -> rgb(Math.round(Math.round(r / step) * step), Math.round(Math.round(g / step) * step), Math.round(Math.round(b / step) * step)));
    }

    static int[] vignette(int[] p, int w, int h, float t) {
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - w / 2.0) / w, dy = (y - h / 2.0) / h;
                out[y * w + x] = mix(p[y * w + x], 0, (float) (t * Math.min(1, 2 * (dx * dx + dy * dy))));
            }
        }
        return out;
    }

    /** Box blur of radius r, rows then columns. */
    static int[] blur(int[] p, int w, int h, int r) {
        return pass(pass(p, w, h, r, true), w, h, r, false);
    }

    private static int[] pass(int[] p, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w, len = rows ? w : h, lineStep = rows ? w : 1, step = rows ? 1 : w;
        int[] out = new int[p.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = p[line * lineStep + k * step];
                    sr += (c >> 16) & 255;
                    sg += (c >> 8) & 255;
                    sb += c & 255;
                }
                out[line * lineStep + i * step] = rgb(sr / n, sg / n, sb / n);
            }
        }
        return out;
    }

    static float[] sobel(int[] p, int w, int h) {
        float[] out = new float[p.length];
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                float gx = l(p, i - w + 1) + 2 * l(p, i + 1) + l(p, i + w + 1) - l(p, i - w - 1) - 2 * l(p, i - 1) - l(p, i + w - 1);
                float gy = l(p, i + w - 1) + 2 * l(p, i + w) + l(p, i + w + 1) - l(p, i - w - 1) - 2 * l(p, i - w) - l(p, i - w + 1);
                out[i] = (float) Math.sqrt(gx * gx + gy * gy);
            }
        }
        return out;
    }

    private static int l(int[] p, int i) {
        return luma((p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255);
    }

    static int luma(int r, int g, int b) {
        return (r * 299 + g * 587 + b * 114) / 1000;
    }

    static int grayOf(int c) {
        int v = luma((c >> 16) & 255, (c >> 8) & 255, c & 255);
        return rgb(v, v, v);
    }

    /** Contrast around mid-grey. */
    static int curve(int v, float f) {
        return Math.round(128 + (v - 128) * f);
    }

    static float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    static int rgb(int r, int g, int b) {
        return (c(r) << 16) | (c(g) << 8) | c(b);
    }

    private static int c(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    static int mix(int a, int b, float t) {
        return rgb(Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t),
                Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t),
                Math.round((a & 255) * (1 - t) + (b & 255) * t));
    }

    /** base + (a - b) * t per channel. */
    static int add(int base, int a, int b, float t) {
        return rgb(((base >> 16) & 255) + Math.round((((a >> 16) & 255) - ((b >> 16) & 255)) * t),
                ((base >> 8) & 255) + Math.round((((a >> 8) & 255) - ((b >> 8) & 255)) * t),
                (base & 255) + Math.round(((a & 255) - (b & 255)) * t));
    }

    static BufferedImage image(int[] p, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, p, 0, w);
        return img;
    }
}
