// Host stand-in: protocol model of the advances of the ASCII characters and of a Han and a Hangul character.
package com.jetbrains.codeWithMe.model;

public record CharacterAdvances(float[] asciiAdvances, float hanAdvance, float hangulAdvance) {
}
