javascript:(function () {
    var send = document.querySelector('span[data-icon="send"]');
    if (send != null) {
        send.scrollIntoView(false);
        parser.foundElements('send_photo');
    }
})()
