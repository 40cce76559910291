#!/usr/bin/env python3
"""After aapt (v1): every library R class must hold every field its AAR's R.txt lists, as the AAR's
bytecode reads them (getstatic) at run time. Fields that aapt1 could not produce (attrs newer than
framework-res.apk, e.g. android:lStar; resources only in dropped -v30+ folders) are added:
styleable index X_android_Y -> the index of X_Y if present (same meaning), else 0; others -> 0."""
import os, re, sys
aars, rdir = sys.argv[1], sys.argv[2]
added = 0
for lib in sorted(os.listdir(aars)):
    rtxt = os.path.join(aars, lib, 'R.txt'); man = os.path.join(aars, lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0: continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    rj = os.path.join(rdir, *pkg.split('.'), 'R.java')
    if not os.path.isfile(rj): print('no R.java for', pkg); continue
    src = open(rj).read()
    # split R.java into inner classes
    have = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        have[m.group(1)] = dict(re.findall(r'public static (?:final )?int(?:\[\])? (\w+)\s*=\s*([^;]+);', m.group(2), re.S))
    want = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) < 3: continue
        typ, cls, name = parts[0], parts[1], parts[2]
        want.setdefault(cls, []).append((typ, name))
    extra = {}
    for cls, items in want.items():
        h = have.get(cls, {})
        for typ, name in items:
            if name in h: continue
            if typ == 'int[]': val, t = '{}', 'int[]'
            else:
                t = 'int'; val = '0'
                if cls == 'styleable':
                    alt = name.replace('_android_', '_', 1)
                    if alt in h: val = h[alt]
            extra.setdefault(cls, []).append(f'        public static {t} {name} = {val};')
    for cls, lines in extra.items():
        added += len(lines)
        if cls in have:
            src = re.sub(r'(public static final class %s \{)' % cls, lambda m: m.group(1) + '\n' + '\n'.join(lines), src, 1)
        else:
            src = src.rstrip().rstrip('}') + f'    public static final class {cls} {{\n' + '\n'.join(lines) + '\n    }\n}\n'
        print(f'fix-r: {pkg}.R.{cls}: +{len(lines)} ({", ".join(l.split()[3] for l in lines[:4])}{"..." if len(lines) > 4 else ""})')
    open(rj, 'w').write(src)
print(f'fix-r: {added} fields added')
