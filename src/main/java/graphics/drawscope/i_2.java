/*
 * Holds the one shared instance a of this member-less f_2 subclass.
 */
package graphics.drawscope;

public final class i_2 extends f_2 {
    public static final i_2 a = new i_2();
}
