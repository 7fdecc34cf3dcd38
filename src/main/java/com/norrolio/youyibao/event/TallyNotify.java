package com.norrolio.youyibao.event;

/**
 * Has no fields. Posted after an account-book entry is saved.
 */
public class TallyNotify {
}
