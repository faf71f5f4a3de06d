javascript:(function () {
    var inputs = document.querySelectorAll('input[type="file"]');
    if (inputs.length > 0) {
        inputs[inputs.length - 1].parentElement.scrollIntoView(false);
        parser.foundElements('file_select');
    }
})()
