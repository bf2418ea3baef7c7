/*
 * An empty class that declares no fields, methods or behavior.
 */
package com.ixvadex.mystreetviewcorelibrary;

class MainActivity$18 {
}
