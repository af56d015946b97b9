package com.client.Boxofficequiz;

import java.io.BufferedReader;

/**
 * Reads one line into the shared line holder and also returns it, so the caller can read the line
 * through either one.
 */
final class LineReader extends c.c.b.e<String> implements c.c.a.a_2<String> {
    final c.c.b.f line;
    final c.c.b.f reader;

    @Override
    public final String a() {
        try {
            // At the end of the file, readLine returns null and the holder is set to null.
            this.line.a = ((BufferedReader) this.reader.a).readLine();
            return (String) this.line.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    LineReader(c.c.b.f line, c.c.b.f reader) {
        super(0);
        this.line = line;
        this.reader = reader;
    }
}
