package ui.result

/** The answers the template-3 question screen offers. */
class ResultState(val answers: List<String>)
