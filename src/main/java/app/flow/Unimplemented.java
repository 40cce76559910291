/*
 * Builds a KotlinNothingValueException after first calling the flow library's noImpl hook.
 */
package app.flow;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

public final class Unimplemented {
    public static KotlinNothingValueException createUnimplemented() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }
}
