// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.platform.NativeImage, pixels in memory (ABGR ints).
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final int width;
	private final int height;
	private final int[] pixels;

	public NativeImage(int width, int height, boolean clear) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static NativeImage m_85058_(InputStream in) throws IOException {
		BufferedImage img = ImageIO.read(in);
		if (img == null)
			throw new IOException("Not an image");
		NativeImage out = new NativeImage(img.getWidth(), img.getHeight(), false);
		for (int y = 0; y < out.height; y++)
			for (int x = 0; x < out.width; x++) {
				int argb = img.getRGB(x, y);
				out.m_84988_(x, y, argb & 0xFF00FF00 | (argb & 0xFF) << 16 | argb >> 16 & 0xFF);
			}
		return out;
	}

	public int m_84982_() {
		return width;
	}

	public int m_85084_() {
		return height;
	}

	public int m_84985_(int x, int y) {
		// No bounds check here, so an x past the width reads into the next row; the library throws
		// instead.
		return pixels[x + y * width];
	}

	public void m_84988_(int x, int y, int abgr) {
		pixels[x + y * width] = abgr;
	}

	@Override
	public void close() {
	}
}
