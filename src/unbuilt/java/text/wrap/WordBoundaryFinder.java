package text.wrap;

import app.dispatch.RingBuffer;

import androidx.compose.ui.text.android.c_2;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Finds the word boundaries in an input text, using a word {@link BreakIterator} for the locale.
 */
public final class WordBoundaryFinder {
    /**
     * Holds the text in timestamps, the iterator in values and the context window in head and
     * size.
     */
    public final RingBuffer state;

    public WordBoundaryFinder(Locale locale, CharSequence text) {
        // A null text throws NullPointerException here; end is always the full length.
        int end = text.length();
        RingBuffer state = new RingBuffer(0);
        state.timestamps = text;

        if (text.length() < 0) {
            throw new IllegalArgumentException("input start index is outside the CharSequence");
        }
        if (end < 0 || end > text.length()) {
            throw new IllegalArgumentException("input end index is outside the CharSequence");
        }

        BreakIterator bi = BreakIterator.getWordInstance(locale);
        state.values = bi;
        // Keep up to 50 characters of context on each side of the range.
        state.head = Math.max(0, -50);
        // The window never passes the text's end. Example: length 30 gives min(30, 80), so size
        // 30.
        state.size = Math.min(text.length(), end + 50);
        bi.setText(new c_2(end, text));
        this.state = state;
    }

    /** Returns the next word boundary after {@code offset}, or {@code offset} if none is found. */
    public final int nextBoundary(int offset) {
        state.checkOffset(offset);

        BreakIterator bi = (BreakIterator) state.values;
        // BreakIterator.following throws IllegalArgumentException for an offset outside the text.
        int start = bi.following(offset);

        if (state.isWordBoundaryBefore(start)) {
            state.checkOffset(offset);

            int current = offset;
            // Walks forward until a position where isWordBoundaryAt is false and
            // isWordBoundaryBefore is true; DONE also stops the walk.
            while (current != BreakIterator.DONE) {
                if (!state.isWordBoundaryAt(current) && state.isWordBoundaryBefore(current)) {
                    break;
                }
                state.checkOffset(current);
                current = bi.following(current);
            }

            start = current;
        } else {
            state.checkOffset(offset);
            if (state.isLetterOrDigitBefore(offset)) {
                // offset itself counts when it is a boundary not followed by a letter or digit;
                // otherwise the next boundary is used.
                start = bi.isBoundary(offset) && !state.isLetterOrDigitAt(offset) ? offset : bi.following(offset);
            } else if (state.isLetterOrDigitAt(offset)) {
                start = bi.following(offset);
            } else {
                // Between non-word characters there is no boundary to move to.
                start = BreakIterator.DONE;
            }
        }

        if (start == BreakIterator.DONE) {
            // No boundary found: fall back to the given offset.
            start = offset;
        }
        return start;
    }

    /** Returns the previous word boundary before {@code offset}, or {@code offset} if none is found. */
    public final int previousBoundary(int offset) {
        state.checkOffset(offset);
        BreakIterator bi = (BreakIterator) state.values;
        int start = bi.preceding(offset);

        // Mirror of nextBoundary: the test here uses isWordBoundaryAt instead of
        // isWordBoundaryBefore.
        if (state.isWordBoundaryAt(start)) {
            state.checkOffset(offset);
            int current = offset;
            while (current != BreakIterator.DONE) {
                // Walks backward until a position where isWordBoundaryAt is true and
                // isWordBoundaryBefore is false; DONE also stops.
                if (state.isWordBoundaryAt(current) && !state.isWordBoundaryBefore(current)) {
                    break;
                }
                state.checkOffset(current);
                current = bi.preceding(current);
            }

            start = current;
        } else {
            state.checkOffset(offset);
            if (state.isLetterOrDigitAt(offset)) {
                // offset itself counts when it is a boundary with no letter or digit before it;
                // otherwise the previous boundary is used.
                start = bi.isBoundary(offset) && !state.isLetterOrDigitBefore(offset) ? offset : bi.preceding(offset);
            } else if (state.isLetterOrDigitBefore(offset)) {
                start = bi.preceding(offset);
            } else {
                start = BreakIterator.DONE;
            }
        }

        if (start == BreakIterator.DONE) {
            // No boundary found: fall back to the given offset.
            start = offset;
        }
        return start;
    }
}
