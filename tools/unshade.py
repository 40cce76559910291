#!/usr/bin/env python3
"""Rewrites a Kotlin compiler-plugin jar built for kotlin-compiler-embeddable (IntelliJ classes under
org.jetbrains.kotlin.com.intellij) so that it runs in kotlin-maven-plugin, which runs the
non-embeddable kotlin-compiler (com.intellij). Only class-file constant-pool UTF8 entries change.
usage: unshade.py in.jar out.jar"""
import struct, sys, zipfile
A, B = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'
A2, B2 = b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.'
def fix(data):
    out = bytearray(data[:10]); n = struct.unpack('>H', data[8:10])[0]; i = 10; k = 1
    while k < n:
        t = data[i]
        if t == 1:
            l = struct.unpack('>H', data[i+1:i+3])[0]; s = data[i+3:i+3+l].replace(A, B).replace(A2, B2)
            out += bytes([1]) + struct.pack('>H', len(s)) + s; i += 3 + l
        else:
            size = {3:4, 4:4, 5:8, 6:8, 7:2, 8:2, 16:2, 19:2, 20:2, 9:4, 10:4, 11:4, 12:4, 17:4, 18:4, 15:3}[t]
            out += data[i:i+1+size]; i += 1 + size
            if t in (5, 6): k += 1
        k += 1
    return bytes(out) + data[i:]
with zipfile.ZipFile(sys.argv[1]) as zi, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as zo:
    for e in zi.infolist():
        d = zi.read(e.filename)
        if e.filename.endswith('.class'): d = fix(d)
        zo.writestr(e.filename, d)
