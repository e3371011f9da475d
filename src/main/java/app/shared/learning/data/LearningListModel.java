package app.shared.learning.data;

import app.shared.bind.base.request.RequestExecutor;

/**
 * The learning list's repository; LearningListVM builds its queries and runs them through it.
 */
public class LearningListModel extends RequestExecutor {
}
