package q0;

import kc.i_2;

/**
 * Adds no members of its own; it only joins the listed supertypes into one type.
 */
public interface a_2 extends kc.e_2, kc.f_2, kc.g_2, kc.h_2, i_2, yb.a_2 {
}
