package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The "key=value" lines of a plain-text resource. Blank lines and lines starting with '#' are
 * skipped; keys and values are trimmed. The text is read as ASCII.
 */
public class AttributeSource {
    private final Hashtable values = new Hashtable();

    private AttributeSource() {
    }

    /**
     * Reads the whole resource at once. A missing resource throws IOException.
     */
    public static AttributeSource open(String resourcePath) throws IOException {
        InputStream in = AttributeSource.class.getResourceAsStream(resourcePath);
        if (in == null) {
            throw new IOException("Resource not found: " + resourcePath);
        }
        AttributeSource source = new AttributeSource();
        StringBuffer line = new StringBuffer();
        try {
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    source.addLine(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            // The last line may have no newline.
            source.addLine(line.toString());
        } finally {
            in.close();
        }
        return source;
    }

    private void addLine(String line) {
        line = line.trim();
        int eq = line.indexOf('=');
        if (line.length() == 0 || line.startsWith("#") || eq < 0) {
            return;
        }
        values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
    }

    /**
     * The value of key, or null when the resource does not have it.
     */
    public String get(String key) {
        return (String) values.get(key);
    }
}
