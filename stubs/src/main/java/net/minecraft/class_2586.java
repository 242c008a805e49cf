// Stand-in for Minecraft's BlockEntity: no stand-in block has one.
package net.minecraft;

public class class_2586 {}
