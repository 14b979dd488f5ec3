// Stand-in for Material's FloatingActionButton: only named as a parameter type, never shown.
package com.google.android.material.floatingactionbutton;

public class FloatingActionButton {
}
