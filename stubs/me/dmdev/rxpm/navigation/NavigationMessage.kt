// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.navigation

/** Marks what a presentation model sends to ask its host to navigate. */
interface NavigationMessage
