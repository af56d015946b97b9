/*
 * Reads one line from the BufferedReader held in a shared reference, stores it in a second shared
 * reference and returns it, giving null at end of input. loadInitialData builds one of these for
 * each line it reads.
 */
package com.client.Boxofficequiz;

import java.io.BufferedReader;

final class LineReader extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    final kotlin.jvm.internal.Ref.ObjectRef line;
    final kotlin.jvm.internal.Ref.ObjectRef reader;

    @Override
    public final String invoke() {
        try {
            this.line.element = ((BufferedReader) this.reader.element).readLine();
            return (String) this.line.element;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * super(0) declares a function that takes no arguments. Both references are stored as given,
     * so each read is seen by the caller that owns them.
     */
    LineReader(kotlin.jvm.internal.Ref.ObjectRef line, kotlin.jvm.internal.Ref.ObjectRef reader) {
        super(0);
        this.line = line;
        this.reader = reader;
    }
}
