/*
 * An empty interface in this package, with no constants or methods.
 */
package com.belreno.GameEffect;

public interface EffectType {
}
