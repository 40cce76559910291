#!/usr/bin/env python3
"""Makes AAR res/ (written for aapt2) acceptable to Debian's aapt v1, in place.
  - resource folders qualified -v30 and higher are deleted (they use framework resources API 29 lacks)
  - <id name="x"/>                      -> <item type="id" name="x"/>
  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (aapt1: 'already been defined')
  - <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" ...>
  - android attrs newer than framework-res.apk (argv[2], default lStar) are dropped; fix-r.py restores the R fields
  - every id a library's XML mentions is declared in its values/aapt1_ids.xml (aapt1 rejects forward @id/ refs)"""
import os, re, sys
root = sys.argv[1]
newer = sys.argv[2].split(',') if len(sys.argv) > 2 and sys.argv[2] else []
id_re = re.compile(r'<id\s+name="([^"]+)"\s*/>')
id_re2 = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
attr_fmt = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>')
attr_fmt2 = re.compile(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>')
n = 0
# folders for API > 29 (values-v31, ...) refer to framework resources that framework-res.apk (API 29) lacks: drop them
import shutil
MAXV = int(os.environ.get('AAPT_MAX_API', '29'))
for lib in os.listdir(root):
    for q in os.listdir(os.path.join(root, lib)):
        m = re.search(r'-v(\d+)(?:-|$)', q)
        if m and int(m.group(1)) > MAXV:
            shutil.rmtree(os.path.join(root, lib, q)); n += 1
for dp, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith('.xml'): continue
        p = os.path.join(dp, f)
        s = open(p, encoding='utf-8').read(); o = s
        if os.path.basename(dp).startswith('values'):
            s = id_re.sub(r'<item type="id" name="\1"/>', s)
            s = id_re2.sub(r'<item type="id" name="\1"/>', s)
            s = attr_fmt.sub(r'<attr name="\1"/>', s)
            s = attr_fmt2.sub(r'<attr name="\1"/>', s)
            # aapt1: 'Fraction types not allowed' in <dimen>
            s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        for a in newer:
            # drop the attr from styleables and item uses
            s = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', s)
            s = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', s)
            s = re.sub(r'\s+android:%s="[^"]*"' % a, '', s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s); n += 1
# aapt1 rejects @id/x references to ids that are only created (@+id/x) later or elsewhere:
# declare every id that a library's XML mentions in values/aapt1_ids.xml of that library
for lib in sorted(os.listdir(root)):
    d = os.path.join(root, lib)
    if not os.path.isdir(d): continue
    used, declared = set(), set()
    for dp, _, fs in os.walk(d):
        for f in fs:
            if not f.endswith('.xml'): continue
            s = open(os.path.join(dp, f), encoding='utf-8').read()
            used.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', s))
            if os.path.basename(dp).startswith('values'):
                declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', s))
                declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', s))
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(d, 'values'), exist_ok=True)
        with open(os.path.join(d, 'values', 'aapt1_ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines(f'  <item type="id" name="{i}"/>\n' for i in missing)
            f.write('</resources>\n')
print(f"patch-res: {n} files changed")
