#!/usr/bin/env python3
"""Stand-in for the rider app's backend, which can't be had: a small HTTP server on this machine
that serves the endpoints of the app's Retrofit interfaces (app.auth.UserApi and
app.startup3.AppApi so far) and keeps its data in memory.

Every answer is worked out from what the app sent and from the server's state: phone codes are
made for the phone that asked and checked when they come back, users are made from the
registration form, tokens are issued per login and checked on every call that needs a user, and
the texts are sent by the date the app says it has. The server's configuration (the app settings,
the languages and their texts, the minimum app version) comes from a JSON file given at start
(config.json beside this file by default) and can be replaced by tests through /_admin.

  python3 stubs/backend/server.py [--port 8089] [--config FILE]

The base URLs (https://app.fleet-service.example/api/v1/ and
https://payments.fleet-service.example/api/v1/) map to http://127.0.0.1:PORT/api/v1/; the host
part of the path is ignored, so both services share this server.

Routes for tests, not called by the app:
  GET  /_admin/state                    the whole state as JSON
  GET  /_admin/sms                      the codes sent, newest last
  PUT  /_admin/settings                 replaces the app settings (JSON object)
  PUT  /_admin/localization/CODE        replaces one language's texts ({"name", "translations"})
  PUT  /_admin/config                   replaces other configuration keys (min_app_version, ...)
"""
import argparse
import copy
import datetime
import email.parser
import email.policy
import itertools
import json
import os
import secrets
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PREFIX = "/api/v1/"


def now_iso():
    return datetime.datetime.now(datetime.timezone.utc).strftime("%Y-%m-%d %H:%M:%S")


def version_tuple(text):
    parts = []
    for piece in (text or "").split("."):
        digits = "".join(itertools.takewhile(str.isdigit, piece))
        parts.append(int(digits) if digits else 0)
    return tuple(parts)


class HttpError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status = status
        self.body = body


class Backend:
    """The server's state. Every method takes the request's fields and returns the answer's
    JSON value, or raises HttpError with the error's JSON."""

    def __init__(self, config):
        self.lock = threading.Lock()
        self.config = config
        self.settings = config.get("settings", {})
        # language code -> {"name", "translations": {key: text}, "updated": {key: date}}
        self.localizations = {}
        for code, entry in config.get("localizations", {}).items():
            self.set_localization(code, entry)
        self.phone_requests = {}   # phone_token -> request
        self.sms = []              # codes sent, for tests
        self.users = {}            # user_id -> user
        self.tokens = {}           # access token -> user_id
        self.next_user_id = 1

    # Configuration
    def set_localization(self, code, entry):
        stamp = now_iso()
        old = self.localizations.get(code, {"translations": {}, "updated": {}})
        translations = dict(entry.get("translations", {}))
        updated = {k: (old["updated"].get(k) if old["translations"].get(k) == v else stamp)
                   for k, v in translations.items()}
        self.localizations[code] = {"name": entry.get("name", code), "translations": translations,
                                    "updated": updated}

    # Users and tokens
    def user_for(self, headers):
        token = headers.get("Authorization") or headers.get("access-token") or headers.get("token") or ""
        if token.startswith("Bearer "):
            token = token[len("Bearer "):]
        user_id = self.tokens.get(token.strip())
        if user_id is None or user_id not in self.users:
            raise HttpError(401, {"message": "Unauthenticated."})
        return self.users[user_id], token.strip()

    def issue_token(self, user_id):
        token = secrets.token_hex(24)
        self.tokens[token] = user_id
        return token

    def user_json(self, user):
        return {
            "email": user["email"],
            "user_id": user["user_id"],
            "email_confirmed": user["email_confirmed"],
            "is_verified": user["is_verified"],
            "language": user["language"],
            "name": user["name"],
            "phone": user["phone"],
            "referral_code": user["referral_code"],
            "balance_amount": "%.2f" % user["balance"],
            "total_amount": "%.2f" % (user["balance"] + user["bonus"]),
            "bonus_amount": "%.2f" % user["bonus"],
            "total_amount_unformatted": user["balance"] + user["bonus"],
            "is_credit_card_saved": user["card"] is not None,
            "is_document_verification_required": bool(self.settings.get("is_document_verification_enabled"))
            and user["documents"] == 0,
            "fleets": user["fleets"],
            "rental_fleets": user["rental_fleets"],
            "agree_marketing": user["agree_marketing"],
            "is_auto_topup_enabled": user["auto_topup"],
        }

    # UserApi
    def request_sms_code(self, form):
        phone = form.get("phone", "").strip()
        prefix = form.get("phone_prefix", "").strip()
        if not phone.isdigit() or not prefix:
            raise HttpError(422, {"message": "The phone number is not valid."})
        wait = int(self.config.get("sms_resend_seconds", 60))
        # A repeated request for the same number within the wait keeps its code and token.
        for token, request in self.phone_requests.items():
            if (request["phone"], request["prefix"]) == (phone, prefix) and not request["verified"]:
                left = int(request["sent"] + wait - datetime.datetime.now().timestamp())
                if left > 0:
                    return {"left_seconds": left, "phone_token": token, "phone": prefix + phone}
        token = secrets.token_hex(16)
        code = "".join(secrets.choice("0123456789") for _ in range(int(self.config.get("sms_code_length", 4))))
        self.phone_requests[token] = {"phone": phone, "prefix": prefix, "code": code, "verified": False,
                                      "flow": form.get("flow", ""), "language": form.get("language", ""),
                                      "device_id": form.get("device_id", ""),
                                      "sent": datetime.datetime.now().timestamp()}
        self.sms.append({"phone": prefix + phone, "code": code, "phone_token": token})
        return {"left_seconds": wait, "phone_token": token, "phone": prefix + phone}

    def verify_sms_code(self, form):
        request = self.phone_requests.get(form.get("phone_token", ""))
        if request is None:
            raise HttpError(422, {"message": "The code has expired. Ask for a new one.",
                                  "clear_phone_token_session": True})
        if form.get("code", "").strip() != request["code"]:
            raise HttpError(422, {"message": "The code is not correct."})
        request["verified"] = True
        return {"token": form["phone_token"]}

    def verified_phone(self, phone_token):
        request = self.phone_requests.get(phone_token or "")
        if request is None or not request["verified"]:
            raise HttpError(403, {"status": "PHONE_NOT_VERIFIED", "message": "The phone number is not confirmed.",
                                  "clear_phone_token_session": True})
        return request

    def find_user_by_phone(self, prefix, phone):
        for user in self.users.values():
            if (user["prefix"], user["phone_number"]) == (prefix, phone):
                return user
        return None

    def login(self, form):
        request = self.verified_phone(form.get("phone_token"))
        user = self.find_user_by_phone(request["prefix"], request["phone"])
        if user is None:
            raise HttpError(404, {"status": "REGISTRATION_REQUIRED",
                                  "message": "No account uses this phone number yet."})
        if form.get("language"):
            user["language"] = form["language"]
        return {"token": self.issue_token(user["user_id"])}

    def register(self, form, files):
        request = self.verified_phone(form.get("phone_token") or form.get("alternative_token"))
        if self.find_user_by_phone(request["prefix"], request["phone"]) is not None:
            raise HttpError(422, {"message": "An account already uses this phone number."})
        email = form.get("email", "").strip()
        if email and ("@" not in email or "." not in email.split("@")[-1]):
            raise HttpError(422, {"message": "The email address is not valid."})
        for user in self.users.values():
            if email and user["email"].lower() == email.lower():
                raise HttpError(422, {"message": "An account already uses this email address."})
        user_id = self.next_user_id
        self.next_user_id += 1
        self.users[user_id] = {
            "user_id": user_id, "email": email, "name": form.get("name", "").strip(),
            "prefix": request["prefix"], "phone_number": request["phone"],
            "phone": request["prefix"] + request["phone"],
            "language": form.get("language") or request["language"],
            "email_confirmed": False, "is_verified": True,
            "referral_code": "R%05d" % user_id, "balance": 0.0, "bonus": 0.0, "card": None,
            "documents": len(files), "fleets": [], "rental_fleets": [],
            "agree_marketing": form.get("agree_marketing") == "true", "auto_topup": False,
            "device_id": form.get("device_id", ""), "flow": None,
        }
        return {"token": self.issue_token(user_id)}

    def update_user(self, user, form):
        for field, key in (("email", "email"), ("name", "name"), ("language", "language")):
            if form.get(field):
                user[key] = form[field]
        if "agree_marketing" in form:
            user["agree_marketing"] = form["agree_marketing"] == "true"
        if "is_auto_topup_enabled" in form:
            user["auto_topup"] = form["is_auto_topup_enabled"] == "true"
        return {"message": None}

    # AppApi
    def open_app(self, form):
        minimum = self.config.get("min_app_version")
        required = bool(minimum) and version_tuple(form.get("app_version")) < version_tuple(minimum)
        return {"update_required": required, "update_link": self.config.get("update_link") if required else None}

    def load_app(self, form):
        try:
            lon, lat = float(form.get("user_longitude", 0)), float(form.get("user_latitude", 0))
        except ValueError:
            raise HttpError(422, {"message": "The position is not valid."})
        located = (lon, lat) != (0.0, 0.0) and -180 <= lon <= 180 and -90 <= lat <= 90
        return {"status": "1" if located else "0", "message": None}

    def languages(self):
        return [{"code": code, "name": entry["name"]} for code, entry in sorted(self.localizations.items())]

    def localization(self, form):
        code = form.get("code", "").upper()
        entry = self.localizations.get(code) or self.localizations.get(self.config.get("default_language", "EN"))
        if entry is None:
            raise HttpError(404, {"message": "No texts for this language."})
        code = code if code in self.localizations else self.config.get("default_language", "EN")
        since = form.get("date_updated")
        texts = {k: v for k, v in entry["translations"].items() if not since or entry["updated"][k] > since}
        latest = max(entry["updated"].values(), default=now_iso())
        return {"code": code, "language_name": entry["name"], "date_updated": latest, "translations": texts}


class Handler(BaseHTTPRequestHandler):
    backend = None
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: %s %s\n" % (self.command, fmt % args))

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def parse(self):
        """The request's fields (query, form, multipart or JSON body) and its files."""
        url = urllib.parse.urlsplit(self.path)
        fields = {k: v[-1] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        body = self.read_body()
        ctype = self.headers.get("Content-Type", "")
        files = {}
        if ctype.startswith("application/x-www-form-urlencoded"):
            fields.update({k: v[-1] for k, v in urllib.parse.parse_qs(body.decode(), keep_blank_values=True).items()})
        elif ctype.startswith("multipart/form-data"):
            message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in message.iter_parts():
                name = part.get_param("name", header="content-disposition")
                if part.get_filename():
                    files[name] = part.get_payload(decode=True)
                else:
                    fields[name] = part.get_payload(decode=True).decode()
        elif body and "json" in ctype:
            value = json.loads(body)
            if isinstance(value, dict):
                fields.update(value)
        return url.path, fields, files

    def answer(self, status, value):
        data = b"" if value is None else json.dumps(value).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self):
        path, fields, files = self.parse()
        b = self.backend
        try:
            with b.lock:
                if path.startswith("/_admin/"):
                    status, value = 200, self.admin(path[len("/_admin/"):], fields)
                else:
                    route = path[path.index(PREFIX) + len(PREFIX):] if PREFIX in path else path.lstrip("/")
                    status, value = 200, self.route(self.command, route.rstrip("/"), fields, files)
        except HttpError as e:
            status, value = e.status, e.body
        self.answer(status, value)

    def route(self, method, route, form, files):
        b = self.backend
        key = (method, route)
        if key == ("POST", "user/phone/code/request"):
            return b.request_sms_code(form)
        if key == ("POST", "user/phone/code/verify"):
            return b.verify_sms_code(form)
        if key == ("POST", "user/login"):
            return b.login(form)
        if key == ("POST", "user/register"):
            return b.register(form, files)
        if key == ("GET", "user/app/settings"):
            return copy.deepcopy(b.settings)
        if key == ("POST", "user/open/app"):
            return b.open_app(form)
        if key == ("POST", "user/load/app"):
            return b.load_app(form)
        if key == ("GET", "user/language"):
            return b.languages()
        if key == ("POST", "user/localization"):
            return b.localization(form)
        # Everything below needs a signed-in user.
        user, token = b.user_for(self.headers)
        if key == ("GET", "user"):
            return b.user_json(user)
        if key == ("PUT", "user"):
            return b.update_user(user, form)
        if key == ("DELETE", "user"):
            del b.users[user["user_id"]]
            for t in [t for t, uid in b.tokens.items() if uid == user["user_id"]]:
                del b.tokens[t]
            return None
        if key == ("GET", "user/token/refresh"):
            del b.tokens[token]
            return {"token": b.issue_token(user["user_id"])}
        if key == ("PUT", "user/stripe/delete/card"):
            if user["card"] is None:
                raise HttpError(422, {"message": "No card is saved."})
            user["card"] = None
            return {"message": None}
        if key == ("GET", "user/current/flow"):
            return {"flow": user["flow"]}
        raise HttpError(404, {"message": "No such endpoint: %s %s" % (method, route)})

    def admin(self, route, fields):
        b = self.backend
        if self.command == "GET" and route == "state":
            return {"users": list(b.users.values()), "phone_requests": b.phone_requests,
                    "settings": b.settings, "languages": b.languages()}
        if self.command == "GET" and route == "sms":
            return b.sms
        if self.command == "PUT" and route == "settings":
            b.settings = fields
            return b.settings
        if self.command == "PUT" and route.startswith("localization/"):
            b.set_localization(route.split("/", 1)[1].upper(), fields)
            return b.languages()
        if self.command == "PUT" and route == "config":
            b.config.update(fields)
            return {k: v for k, v in b.config.items() if k not in ("settings", "localizations")}
        raise HttpError(404, {"message": "No such admin route: %s" % route})

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=int(os.environ.get("BACKEND_PORT", 8089)))
    ap.add_argument("--config", default=os.path.join(HERE, "config.json"))
    args = ap.parse_args()
    with open(args.config) as f:
        Handler.backend = Backend(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("backend: listening on http://127.0.0.1:%d%s" % (server.server_address[1], PREFIX), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
