package unnamed;

public final class ColorGradient {
    private ColorGradient() {
    }

    /**
     * Interpolates each RGB channel from start towards end over the given number of steps. The
     * first entry is start; the last is one step short of end. Zero steps give an empty table.
     */
    public static int[] build(int start, int end, int steps) {
        int[] colors = new int[steps];
        int r1 = (start >> 16) & 0xff;
        int g1 = (start >> 8) & 0xff;
        int b1 = start & 0xff;
        int r2 = (end >> 16) & 0xff;
        int g2 = (end >> 8) & 0xff;
        int b2 = end & 0xff;
        for (int i = 0; i < steps; i++) {
            int r = r1 + (r2 - r1) * i / steps;
            int g = g1 + (g2 - g1) * i / steps;
            int b = b1 + (b2 - b1) * i / steps;
            colors[i] = (r << 16) | (g << 8) | b;
        }
        return colors;
    }
}
