/*
 * Combines three unrelated helpers in one class. One is a static routine that deletes text around
 * a collapsed cursor, widened to whole TypefaceEmojiSpan ranges. One is a Gson ObjectConstructor,
 * also usable as a CreationExtras key, whose construct picks its collection type by classId. The
 * last reads a package's signing signatures from PackageManager. No state is shared between them,
 * apart from classId, which only construct reads.
 */
package retrofit2.adapter.rxjava2;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;
import java.util.TreeMap;

public class Result implements CreationExtras.Key, ObjectConstructor {
    public final int classId;

    /**
     * classId is fixed at construction and decides what construct returns.
     */
    public Result(final int classId) {
        this.classId = classId;
    }

    /**
     * Returns true only after deleting text. It returns false without changes for a null editable,
     * negative lengths, a missing or non-collapsed selection, an unpaired surrogate in code point
     * mode, or when no emoji span touches the range.
     */
    public static boolean handleDeleteSurroundingText(InputConnection emojiInputConnection, Editable editable, int beforeLength, int afterLength, boolean isCodePoints) {
        if (editable == null) {
            return false;
        }
        if (beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor is handled, so a selection such as 2..5 returns false.
        if (start == -1 || selectionEnd == -1 || start != selectionEnd) {
            return false;
        }
        int deleteStart;
        int deleteEnd;
        if (isCodePoints) {
            // Walk backwards over beforeLength code points; -1 marks an unpaired surrogate.
            int index = start;
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            deleteStart = -1;
            if (index >= 0 && length >= index && remaining >= 0) {
                // A low surrogate sets this flag, and the next char must be a high surrogate for
                // the pair to count as one code point. For "a" plus an emoji at 1..2, cursor 3 and
                // beforeLength 1, index 2 sets the flag, index 1 clears it and deleteStart becomes
                // 1.
                boolean waitingForHighSurrogate = false;
                while (true) {
                    if (remaining == 0) {
                        deleteStart = index;
                        break;
                    }
                    index--;
                    if (index < 0) {
                        // Reaching the text start stops at 0, unless a low surrogate still lacks
                        // its high half.
                        deleteStart = waitingForHighSurrogate ? -1 : 0;
                        break;
                    }
                    char ch = editable.charAt(index);
                    if (waitingForHighSurrogate) {
                        if (!Character.isHighSurrogate(ch)) {
                            break;
                        }
                        remaining--;
                        waitingForHighSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(ch)) {
                        // A lone high surrogate before the cursor leaves deleteStart at -1.
                        break;
                    } else {
                        waitingForHighSurrogate = true;
                    }
                }
            }
            // Walk forwards over afterLength code points; -1 marks an unpaired surrogate.
            int end = selectionEnd;
            int remainingAfter = Math.max(afterLength, 0);
            deleteEnd = -1;
            if (end >= 0 && length >= end && remainingAfter >= 0) {
                boolean waitingForLowSurrogate = false;
                while (true) {
                    if (remainingAfter == 0) {
                        deleteEnd = end;
                        break;
                    }
                    // Reaching the text end stops at length, unless a high surrogate still awaits
                    // its low half.
                    if (end >= length) {
                        if (!waitingForLowSurrogate) {
                            deleteEnd = length;
                        }
                        break;
                    }
                    char ch = editable.charAt(end);
                    if (waitingForLowSurrogate) {
                        if (!Character.isLowSurrogate(ch)) {
                            break;
                        }
                        remainingAfter--;
                        end++;
                        waitingForLowSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        remainingAfter--;
                        end++;
                    } else if (Character.isLowSurrogate(ch)) {
                        break;
                    } else {
                        // A high surrogate is consumed now, and its low half must follow before
                        // the count drops.
                        end++;
                        waitingForLowSurrogate = true;
                    }
                }
            }
            if (deleteStart == -1 || deleteEnd == -1) {
                return false;
            }
        } else {
            // Char mode only clamps to the text bounds, for example start 2 with beforeLength 5
            // gives 0.
            deleteStart = Math.max(start - beforeLength, 0);
            deleteEnd = Math.min(selectionEnd + afterLength, editable.length());
        }
        TypefaceEmojiSpan[] emojiSpans = editable.getSpans(deleteStart, deleteEnd, TypefaceEmojiSpan.class);
        if (emojiSpans == null || emojiSpans.length <= 0) {
            return false;
        }
        int rangeEnd = deleteEnd;
        int rangeStart = deleteStart;
        // The range grows to cover every span it touches, so part of an emoji is never left
        // behind. For example, range 4..5 with a span at 3..5 becomes 3..5.
        for (TypefaceEmojiSpan emojiSpan : emojiSpans) {
            int spanStart = editable.getSpanStart(emojiSpan);
            int spanEnd = editable.getSpanEnd(emojiSpan);
            rangeStart = Math.min(spanStart, rangeStart);
            rangeEnd = Math.max(spanEnd, rangeEnd);
        }
        // The deletion is wrapped in a batch edit on the connection.
        emojiInputConnection.beginBatchEdit();
        editable.delete(Math.max(rangeStart, 0), Math.min(rangeEnd, editable.length()));
        emojiInputConnection.endBatchEdit();
        return true;
    }

    @Override
    public Object construct() {
        // Value 6 yields a LinkedHashSet, and every other value yields a TreeMap.
        switch (classId) {
            case 6:
                return new LinkedHashSet<>();
            default:
                return new TreeMap<>();
        }
    }

    /**
     * Asks for GET_SIGNATURES, and throws NameNotFoundException when packageName is not installed.
     */
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
