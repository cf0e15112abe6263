/*
 * Collects temporary keylines in insertion order while tracking the largest size seen and its
 * index, then turns an ordered list of such entries into positioned Keyline objects. addKeyline
 * updates focalOffset and focalIndex when a strictly larger size arrives. findSameSizeIndex walks
 * forward from that entry over neighbours of equal size. The static buildKeylines lays the entries
 * out on both sides of a chosen focal index.
 */
package ui.keyline;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class KeylineState implements KeylineModel {
    public final ArrayList keylines;
    /**
     * Holds the largest size added so far; it starts at 0, so entries of size 0 or less never
     * become focal.
     */
    public float focalOffset;
    public int focalIndex;

    public KeylineState() {
        this.keylines = new ArrayList();
        // -1 means no entry has yet exceeded size 0.
        this.focalIndex = -1;
    }

    /**
     * Starts at focalIndex and advances while the next entry's size equals focalOffset, returning
     * the last index of that run; e.g. sizes [10, 40, 40, 20] give focalIndex 1 and a result of 2.
     * An empty list returns -1.
     */
    public final int findSameSizeIndex() {
        int index = this.focalIndex;
        while (true) {
            int lastIndex = CollectionsKt.getLastIndex(this.keylines);
            if (index >= lastIndex) {
                break;
            }
            int nextIndex = index + 1;
            ArrayList arrayList = this.keylines;
            if (((TmpKeyline) arrayList.get(nextIndex)).size != this.focalOffset) {
                break;
            }
            index = nextIndex;
        }
        return index;
    }

    public final void addKeyline(boolean isAnchor, float size) {
        TmpKeyline keyline = new TmpKeyline(isAnchor, size);
        ArrayList arr = this.keylines;
        arr.add(keyline);
        // The comparison is strict, so among equal maximum sizes the first one added stays focal.
        if (size > this.focalOffset) {
            this.focalIndex = CollectionsKt.getLastIndex(arr);
            this.focalOffset = size;
        }
    }

    /**
     * Places the focal entry at wd and lays the others out on either side. An entry whose index
     * lies within leadingItemIndexScroll..leadingItemIndexScroll2 gets isFocal set. The result is
     * in the same order as steps, and focalIndex must be a valid index into steps.
     */
    public static ArrayList buildKeylines(int focalIndex, float wd, int leadingItemIndexScroll,
                                          int leadingItemIndexScroll2, float mainAxisSpacing,
                                          float start, float end, List steps) {
        TmpKeyline focal = (TmpKeyline) steps.get(focalIndex);
        ArrayList keylines = new ArrayList();
        float maxSize = focal.size;
        float cutoff;

        // If the focal item straddles 0, the cutoff is the part lying left of 0; e.g. wd 10 and
        // size 40 span -10..30, giving 10. Otherwise it is the part past start when the item
        // straddles start.
        if (wd - maxSize / 2 < 0.0f && wd + maxSize / 2 > 0.0f) {
            cutoff = Math.abs(wd - maxSize / 2);
        } else {
            float abs = maxSize / 2;
            cutoff = (wd - abs < start && wd + abs > start) ? wd + abs - start : 0.0f;
        }

        boolean isFocusable = leadingItemIndexScroll <= focalIndex && focalIndex <= leadingItemIndexScroll2;

        keylines.add(new Keyline(maxSize, wd, wd, isFocusable, focal.isAnchor, true, cutoff));
        float spacerValue = mainAxisSpacing / 2;
        // For example, wd 100, mainAxisSpacing 8 and end 2 give a spacer of 4 and a start of 94; a
        // preceding item of size 20 then gets offset 84 and unadjusted 90.
        float runningWd = wd - spacerValue - end;
        kotlin.ranges.k_2 iter = RangesKt.downTo(focalIndex - 1, 0).iterator();
        float currentWrappedWd = runningWd;

        // Keylines before the focal one, each inserted at the front of the list
        while (iter.c) {
            int index = iter.nextInt();
            TmpKeyline keyline = (TmpKeyline) steps.get(index);
            float margin = keyline.size;
            float halfMargin = margin / 2;
            float offset = currentWrappedWd - halfMargin;
            float unadjusted = runningWd - spacerValue;
            // Preceding entries check only the crossing at 0, not at start.
            float currentCutoff = (offset - (margin / 2) < 0.0f && offset + (margin / 2) > 0.0f) ? Math.abs(offset - (margin / 2)) : 0.0f;

            boolean isWithin = leadingItemIndexScroll <= index && index <= leadingItemIndexScroll2;
            // Inserting at index 0 while counting down from focalIndex-1 leaves the list in
            // ascending index order; with focalIndex 0 this loop does not run.
            keylines.add(0, new Keyline(margin, offset, unadjusted, isWithin, keyline.isAnchor, false, currentCutoff));

            // Adjusted positions step back by end plus the item size, while unadjusted positions
            // step back by spacing plus end.
            currentWrappedWd -= end + margin;
            runningWd -= mainAxisSpacing + end;
        }

        // With wd 100, spacer 4 and end 2 this starts at 106, so a following item of size 20 gets
        // offset 116 and unadjusted 110.
        float forwardWd = spacerValue + wd + end;
        float forwardCutoffBase = forwardWd;
        kotlin.ranges.k_2 iter2 = RangesKt.until(focalIndex + 1, steps.size()).iterator();

        // Keylines after the focal one, appended in order
        while (iter2.c) {
            int index = iter2.nextInt();
            TmpKeyline keyline = (TmpKeyline) steps.get(index);
            float margin = keyline.size;
            float offset = forwardCutoffBase + (margin / 2);
            // Following entries check only the crossing at start.
            float currentCutoff = (offset - (margin / 2) < start && offset + (margin / 2) > start) ? (offset + (margin / 2) - start) : 0.0f;

            boolean isWithin = leadingItemIndexScroll <= index && index <= leadingItemIndexScroll2;
            keylines.add(new Keyline(margin, offset, forwardWd + spacerValue, isWithin, keyline.isAnchor, false, currentCutoff));

            forwardCutoffBase += end + margin;
            forwardWd += end + mainAxisSpacing;
        }

        return keylines;
    }
}
