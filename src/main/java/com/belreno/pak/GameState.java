/*
 * An empty interface in this package, with no constants or methods.
 */
package com.belreno.pak;

public interface GameState {
}
