// Stand-in for the SmoothBottomBar widget library: its item-selected listener.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    /** Called with the index of the tapped item. */
    boolean onItemSelect(int index);
}
