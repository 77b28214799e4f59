/*
 * Joins Kotlin's two- to six-argument function interfaces, letting one object be invoked with any
 * of those arities.
 */
package q0;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public interface a_2 extends Function2, Function3, Function4, Function5, Function6, Function {
}
