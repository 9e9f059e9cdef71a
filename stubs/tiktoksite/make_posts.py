#!/usr/bin/env python3
"""Stand-in for the TikTok site's content: writes the sample posts LocalTikTokSite serves
(posts/<id>/post.json and tiny placeholder media made here, nothing downloaded).
usage: python3 make_posts.py [postsFolder]   (default: posts/ beside this file)"""
import json, os, struct, sys, zlib

def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))

def mp3(path, seconds):
    # MPEG-1 layer III, 128 kbit/s, 44.1 kHz, silent frames of 417 bytes (~38 frames a second)
    frame = b'\xff\xfb\x90\x64' + bytes(413)
    with open(path, 'wb') as f:
        f.write(frame * int(seconds * 38.28))

def mp4(path, tag, size):
    # ftyp + free + mdat boxes around filler bytes: a placeholder file, not a playable stream
    def box(t, d):
        return struct.pack('>I', 8 + len(d)) + t + d
    body = (tag.encode() * (size // len(tag) + 1))[:size]
    with open(path, 'wb') as f:
        f.write(box(b'ftyp', b'isom\x00\x00\x02\x00isomiso2mp41') + box(b'free', b'') + box(b'mdat', body))

def write(folder, post):
    d = os.path.join(folder, post['id'])
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'post.json'), 'w') as f:
        json.dump(post, f, indent=2)
    return d

def main():
    folder = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'posts')
    music = {'id': '7300000000000000901', 'title': 'original sound', 'authorName': 'sample.creator',
             'cover': 'cover.png', 'play': 'music.mp3', 'duration': 3}
    d = write(folder, {
        'id': '7300000000000000001', 'type': 'video', 'desc': 'Sample video post #sample',
        'author': {'uniqueId': 'sample.creator', 'nickname': 'Sample Creator', 'avatar': 'avatar.png'},
        'video': {'play': 'video.mp4', 'download': 'video_watermark.mp4', 'cover': 'cover.png', 'duration': 3},
        'music': music, 'shortCodes': ['ZMsample1']})
    mp4(os.path.join(d, 'video.mp4'), 'clean', 48000)
    mp4(os.path.join(d, 'video_watermark.mp4'), 'logo', 52000)
    png(os.path.join(d, 'cover.png'), 36, 64, (30, 30, 200))
    png(os.path.join(d, 'avatar.png'), 16, 16, (200, 30, 30))
    mp3(os.path.join(d, 'music.mp3'), 3)
    d = write(folder, {
        'id': '7300000000000000002', 'type': 'photo', 'desc': 'Sample photo post',
        'author': {'uniqueId': 'sample.creator', 'nickname': 'Sample Creator', 'avatar': 'avatar.png'},
        'images': [{'file': 'slide1.png', 'width': 36, 'height': 64}, {'file': 'slide2.png', 'width': 36, 'height': 64}],
        'music': dict(music, id='7300000000000000902'), 'shortCodes': ['ZMsample2']})
    png(os.path.join(d, 'slide1.png'), 36, 64, (30, 160, 30))
    png(os.path.join(d, 'slide2.png'), 36, 64, (160, 160, 30))
    png(os.path.join(d, 'avatar.png'), 16, 16, (200, 30, 30))
    png(os.path.join(d, 'cover.png'), 36, 64, (30, 160, 30))
    mp3(os.path.join(d, 'music.mp3'), 3)
    d = write(folder, {
        'id': '7300000000000000003', 'type': 'photo', 'desc': 'One-slide photo post',
        'author': {'uniqueId': 'sample.creator', 'nickname': 'Sample Creator', 'avatar': 'avatar.png'},
        'images': [{'file': 'slide1.png', 'width': 36, 'height': 64}],
        'music': dict(music, id='7300000000000000903', duration=1), 'shortCodes': ['ZMsample3']})
    png(os.path.join(d, 'slide1.png'), 36, 64, (160, 30, 160))
    png(os.path.join(d, 'avatar.png'), 16, 16, (200, 30, 30))
    png(os.path.join(d, 'cover.png'), 36, 64, (160, 30, 160))
    mp3(os.path.join(d, 'music.mp3'), 1)
    # A video post served only with its watermark, so the app removes the logo itself.
    d = write(folder, {
        'id': '7300000000000000004', 'type': 'video', 'desc': 'Watermarked-only video post',
        'author': {'uniqueId': 'sample.creator', 'nickname': 'Sample Creator', 'avatar': 'avatar.png'},
        'video': {'download': 'video_watermark.mp4', 'cover': 'cover.png', 'duration': 3},
        'music': dict(music, id='7300000000000000904'), 'shortCodes': ['ZMsample4']})
    mp4(os.path.join(d, 'video_watermark.mp4'), 'logo', 4000)
    png(os.path.join(d, 'cover.png'), 36, 64, (200, 100, 30))
    png(os.path.join(d, 'avatar.png'), 16, 16, (200, 30, 30))
    mp3(os.path.join(d, 'music.mp3'), 1)
    print('posts written to', folder)

main()
