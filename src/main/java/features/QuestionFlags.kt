package features

import config.FlagKey

// Remote flags that put a question screen between the template-2/3 language and onboarding screens.
object Template2QuestionScreen : FlagKey("question_screen_t2")
object Template3QuestionScreen : FlagKey("question_screen_t3")
