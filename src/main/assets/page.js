// Called by PrivacyActivity once a page has loaded.
function setCompany(name) { document.querySelectorAll('.company').forEach(function (e) { e.textContent = name; }); }
function textModify(appName) { document.querySelectorAll('.app').forEach(function (e) { e.textContent = appName; }); }
function setNotice(text) { document.getElementById('notice').textContent = text; }
