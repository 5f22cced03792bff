#!/usr/bin/env python3
"""Stand-in for the translation service: answers the app's request
GET /translate_a/single?client=gtx&sl=<from>&tl=<to>&dt=t&q=<text> with [[["<translation>", "<text>"]]],
translating word by word from glossary.tsv (English <TAB> Tamil); unknown words pass through.
usage: server.py [port]   (0 picks a free port; the port is printed on the first line)"""
import json, os, re, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlparse, parse_qs

pairs = [line.rstrip('\n').split('\t') for line in open(os.path.join(os.path.dirname(__file__), 'glossary.tsv'), encoding='utf-8') if '\t' in line]
glossary = {('en', 'ta'): {e.lower(): t for e, t in pairs}, ('ta', 'en'): {t: e for e, t in pairs}}


def translate(text, source, target):
    words = glossary.get((source, target), {})
    return re.sub(r'[^\s.,!?;:"()]+', lambda m: words.get(m.group(0).lower() if source == 'en' else m.group(0), m.group(0)), text)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path != '/translate_a/single' or 'q' not in query:
            self.send_error(404)
            return
        text = query['q'][0]
        body = json.dumps([[[translate(text, query.get('sl', ['auto'])[0], query.get('tl', ['en'])[0]), text]]], ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
