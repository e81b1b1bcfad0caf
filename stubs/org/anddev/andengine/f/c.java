// Stand-in for the game engine (not the real library): text alignment.
package org.anddev.andengine.f;

public enum c { CENTER, RIGHT }
