package ui.question

/** The answers the template-2 question screen offers. */
class QuestionState(val answers: List<String>)
