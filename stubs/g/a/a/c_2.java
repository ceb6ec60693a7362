// Stand-in for the bottom bar library's item-selected listener (me.ibrahimsn.lib.SmoothBottomBar's listener type).
package g.a.a;

public interface c_2 {
    /** Called with the index of the tapped item. */
    boolean a(int index);
}
