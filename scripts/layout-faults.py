#!/usr/bin/env python3
"""Lists layouts whose views are given no order: a LinearLayout with several children and no
orientation, a view that fills a LinearLayout's axis (match_parent) ahead of others (they get 0 px),
and three or more children of a frame, relative or constraint layout with nothing that places them
(they pile up in one corner). Usage: scripts/layout-faults.py [layout files or folders]"""
import os
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'

LINEAR = ('LinearLayout', 'ShapeLinearLayout', 'TableRow')
FRAME = ('FrameLayout', 'ShapeFrameLayout', 'CardView', 'MaterialCardView', 'NestedScrollView', 'ScrollView')
RELATIVE = ('RelativeLayout', 'ShapeRelativeLayout')
CONSTRAINT = ('ConstraintLayout', 'ShapeConstraintLayout')
HELPERS = ('Group', 'Guideline', 'Barrier', 'Layer', 'Placeholder', 'Space')
RELATIVE_PLACES = ('layout_below', 'layout_above', 'layout_toRightOf', 'layout_toLeftOf', 'layout_toEndOf',
                   'layout_toStartOf', 'layout_alignParent', 'layout_center', 'layout_align')


def kind(tag):
    return tag.rsplit('.', 1)[-1]


def placed(child, parent_kind):
    attrs = child.attrib
    if kind(child.tag) in HELPERS or all(attrs.get(A + d) in ('match_parent', 'fill_parent')
                                         for d in ('layout_width', 'layout_height')):
        return True
    if parent_kind in FRAME:
        return any(k in attrs for k in (A + 'layout_gravity', A + 'layout_marginTop', A + 'layout_marginStart',
                                         A + 'layout_marginLeft', A + 'layout_margin', A + 'layout_marginBottom',
                                         A + 'layout_marginEnd', A + 'layout_marginRight'))
    if parent_kind in RELATIVE:
        return any(k.startswith(A + p) for k in attrs for p in RELATIVE_PLACES)
    return any(k.startswith(APP + 'layout_constraint') for k in attrs)


def views(parent):
    return [c for c in parent if kind(c.tag) not in ('merge', 'requestFocus', 'tag', 'data', 'variable', 'import')]


def gone(child):
    return child.get(A + 'visibility') in ('gone', 'invisible')


def check(path, node, faults, where='root'):
    k = kind(node.tag)
    children = views(node)
    name = node.get(A + 'id', where)
    if k in LINEAR and len(children) >= 2:
        orientation = node.get(A + 'orientation', 'horizontal')
        if node.get(A + 'orientation') is None:
            faults.append(f'{path}: {k} {name}: {len(children)} children, no orientation')
        axis = A + ('layout_width' if orientation == 'horizontal' else 'layout_height')
        for i, c in enumerate(children[:-1]):
            if c.get(axis) in ('match_parent', 'fill_parent') and not gone(c) \
                    and any(not gone(n) for n in children[i + 1:]):
                faults.append(f'{path}: {k} {name}: {c.get(A + "id", kind(c.tag))} fills the {orientation} axis ahead of '
                              f'{len(children) - i - 1} more')
                break
    if k in FRAME + RELATIVE + CONSTRAINT:
        loose = [c for c in children if not placed(c, k) and not gone(c)]
        if len(loose) >= 3:
            faults.append(f'{path}: {k} {name}: {len(loose)} children with no place: '
                          + ', '.join(c.get(A + 'id', kind(c.tag)) for c in loose))
    for c in children:
        check(path, c, faults, c.get(A + 'id', kind(c.tag)))


def main(args):
    paths = []
    for a in args or ['src/main/res/layout', 'stubs/res/layout']:
        if os.path.isdir(a):
            paths += sorted(os.path.join(a, f) for f in os.listdir(a) if f.endswith('.xml'))
        else:
            paths.append(a)
    faults = []
    for p in paths:
        root = ET.parse(p).getroot()
        if kind(root.tag) == 'layout':
            root = next(c for c in root if kind(c.tag) != 'data')
        check(p, root, faults)
    print('\n'.join(faults))
    print(f'{len(faults)} faults in {len({f.split(":")[0] for f in faults})} of {len(paths)} layouts', file=sys.stderr)


if __name__ == '__main__':
    main(sys.argv[1:])
