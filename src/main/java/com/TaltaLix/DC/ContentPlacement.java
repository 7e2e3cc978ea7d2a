/*
 * A single-value enum; NONE is the only placement it defines.
 */
package com.TaltaLix.DC;

/**
 * Where extra content goes in a page's content layout.
 */
public enum ContentPlacement {
	NONE
}
