#!/usr/bin/env python3
"""Writes the stand-in art the code names (no real art is in the tree): one 48x48 solid-colour PNG
per mipmap/drawable name given on stdin as "<type> <name>" lines. The colour comes from a hash of
the name, so different images (and a control's states) can be told apart; names that say grey or
disabled get a grey. Run from the project root: python3 scripts/placeholder-art.py < names.txt"""
import colorsys, hashlib, os, struct, sys, zlib

def png(path, rgba, size=48):
    row = b"\x00" + bytes(rgba) * size
    raw = row * size
    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    with open(path, "wb") as f:
        f.write(data)

def colour(name):
    h = hashlib.md5(name.encode()).digest()
    if any(w in name for w in ("gray", "grey", "disable", "_non", "none", "unselect", "_dis")):
        v = 0x90 + h[0] % 0x40
        return (v, v, v, 255)
    r, g, b = colorsys.hsv_to_rgb(h[0] / 255.0, 0.55 + h[1] / 255.0 * 0.4, 0.65 + h[2] / 255.0 * 0.3)
    return (int(r * 255), int(g * 255), int(b * 255), 255)

for line in sys.stdin:
    parts = line.split()
    if len(parts) != 2:
        continue
    kind, name = parts
    folder = os.path.join("src/main/res", kind + "-xxhdpi")
    os.makedirs(folder, exist_ok=True)
    png(os.path.join(folder, name + ".png"), colour(name))
