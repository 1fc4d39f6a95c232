#!/usr/bin/env python3
"""Keeps the numbers of the project's own R.java files (src/main/java/**/R.java) for aapt v1.
  pins.py public <out public.xml> <R.java,...> -- <res dir>...
      every resource that an R.java names and that one of the res dirs defines becomes a <public> pin
      with the R.java number (anim and attr are left to aapt: v1 needs attr at type 0x01); an id that
      only a layout's @+id defines is declared as an <item type="id"> as well
  pins.py check <public.xml> <aapt R.txt>
      fails unless aapt gave every pinned resource its pinned number"""
import glob, os, re, sys

SKIP = ('anim', 'attr', 'styleable')
TAGS = {'string-array': 'array', 'integer-array': 'array'}


def r_fields(path):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class\s+(\w+)\s*\{', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind not in SKIP:
            yield kind, m.group(1), int(m.group(2), 0)


def defined(res_dirs):
    """(type, R name) -> resource name, and the ids that only @+id declares"""
    found, plus_ids = {}, set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*')):
            folder = os.path.basename(os.path.dirname(path)).split('-')[0]
            text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
            if folder == 'values':
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?name="[^"]+"[^>]*)>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    kind = re.search(r'\btype="([^"]+)"', attrs)
                    kind = kind.group(1) if tag == 'item' and kind else TAGS.get(tag, tag)
                    if tag != 'item' or re.search(r'\btype="', attrs):
                        found[(kind, name.replace('.', '_'))] = name
            else:
                found[(folder, os.path.basename(path).split('.')[0])] = os.path.basename(path).split('.')[0]
                for name in re.findall(r'@\+id/(\w+)', text):
                    plus_ids.add(name)
    for name in plus_ids:
        found.setdefault(('id', name), name)
    return found, plus_ids


def public(out, r_files, res_dirs):
    found, plus_ids = defined(res_dirs)
    pins = {}
    for r_file in r_files:
        for kind, name, value in r_fields(r_file):
            real = found.get((kind, name))
            if real is None:
                continue
            if pins.get((kind, real), value) != value:
                sys.exit(f'pins: {kind}/{real} has two numbers in the R.java files')
            pins[(kind, real)] = value
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- written by tools/pins.py -->', '<resources>']
    for (kind, name), value in sorted(pins.items()):
        if kind == 'id' and name in plus_ids:
            lines.append(f'  <item type="id" name="{name}"/>')
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('\n'.join(lines + ['</resources>', '']))
    print(f'pins: {len(pins)} resources keep their R.java numbers')


def check(public_xml, r_txt):
    given = {}
    for line in open(r_txt):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int':
            given[(parts[1], parts[2])] = int(parts[3], 0)
    bad = []
    for kind, name, value in re.findall(r'<public type="(\w+)" name="([^"]+)" id="(0x[0-9a-f]+)"', open(public_xml).read()):
        if given.get((kind, name.replace('.', '_'))) != int(value, 0):
            bad.append(f'{kind}/{name} {value}')
    if bad:
        sys.exit('pins: aapt did not keep these numbers: ' + ', '.join(bad))


if __name__ == '__main__':
    if sys.argv[1] == 'public':
        split = sys.argv.index('--')
        public(sys.argv[2], sys.argv[3:split], sys.argv[split + 1:])
    else:
        check(sys.argv[2], sys.argv[3])
