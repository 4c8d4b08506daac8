/*
 * Holds a left/top pair and a fixed type. The pair is filled either by the constructor or from a
 * RecyclerView item's current view offsets. getTypeMask turns a few specific top values into fixed
 * codes, and toString prints the pair only when type is 0.
 */
package app.cff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemPosition {

    public int left;
    public int top;

    public final int type;

    public ItemPosition(int type) {
        this.type = type;
    }

    /**
     * Switches on top, not on type. For example, top 23 returns 15, and any value not listed
     * returns 0.
     */
    public int getTypeMask() {
            switch (this.top) {
                case 2:
                    return 10;
                case 5:
                    return 11;
                case 22:
                    return 1073741824;
                case 23:
                    return 15;
                case 29:
                    return 12;
                case 42:
                    return 16;
            }
            return 0;
    }

    /**
     * Overwrites left and top with the item view's current position inside its parent and leaves
     * type unchanged.
     */
    public void saveViewPosition(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        // Any type other than 0 falls back to Object's default class-and-hash text.
        switch (this.type) {
            case 0:
                StringBuilder builder = new StringBuilder();
                androidx.compose.foundation.lazy.layout.I_2.K(ItemPosition.class, builder, "[first=");
                builder.append(left);
                builder.append(", fd=");
                return kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.h(builder, top, "]");
        }
        return super.toString();
    }

    public ItemPosition(int left, int top, int type) {
        this.type = type;
        this.left = left;
        this.top = top;
    }
}
