#!/usr/bin/env python3
"""Jetifies class files in place: rewrites the old support library's class names in their constant
pools to the androidx names, as the Android build's jetifier does for libraries built against the
support library. arouter-api 1.5.2 is such a library (it calls android.support.v4.app.ActivityCompat
to start an activity); the app uses androidx. Usage: jetify-classes.py DIR..."""
import os
import re
import struct
import sys

# The support names the served libraries use, and their androidx names (the jetifier's mapping).
NAMES = [
    (re.compile(r'android/support/v4/app/(ActivityCompat|ActivityOptionsCompat)(?=[;$<]|$)'), r'androidx/core/app/\1'),
    (re.compile(r'android/support/v4/app/Fragment(?=[;$<]|$)'), 'androidx/fragment/app/Fragment'),
    (re.compile(r'android/support/annotation/'), 'androidx/annotation/'),
]

# Constant-pool entry sizes after the tag byte (Utf8 is read separately).
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index, changed = 10, 1, False
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            text = raw.decode('latin-1')
            for pattern, name in NAMES:
                text = pattern.sub(name, text)
            new = text.encode('latin-1')
            changed |= new != raw
            out += bytes([1]) + struct.pack('>H', len(new)) + new
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out) if changed else None


def main(dirs):
    for top in dirs:
        for root, _, files in os.walk(top):
            for name in files:
                if name.endswith('.class'):
                    path = os.path.join(root, name)
                    with open(path, 'rb') as f:
                        data = f.read()
                    new = jetify(data)
                    if new is not None:
                        with open(path, 'wb') as f:
                            f.write(new)


if __name__ == '__main__':
    main(sys.argv[1:])
