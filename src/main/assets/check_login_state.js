javascript:(function checkLoginState() {
    var meta = document.querySelector('meta[name="viewport"]');
    if (meta == null) {
        meta = document.createElement('meta');
        meta.name = 'viewport';
        document.head.appendChild(meta);
    }
    meta.content = 'width=1024';
    if (document.getElementById('pane-side') != null) {
        parser.checkLoginState(document.title);
    } else {
        setTimeout(checkLoginState, 1000);
    }
})()
