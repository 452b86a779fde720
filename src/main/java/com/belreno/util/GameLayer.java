package com.belreno.util;

/**
 * The stage's layers, from the bottom one drawn first to the top one drawn last.
 */
public enum GameLayer {
	bottom, map, sprite, ui, top
}
