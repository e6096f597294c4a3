package com.tortedex.sevendayslovers.bean;

import java.util.List;

/**
 * Rule texts of commitment_withdraw_rule: the commitment rule as one text, the withdraw rules as a
 * list of title/content pairs.
 */
public class CommitmentWithdrawRule {

    private String commitment_rule;
    /**
     * Null until set; RuleActivity hands it to its adapter as-is.
     */
    private List<withdrawRule> withdraw_rule;

    public String getCommitment_rule() {
        return commitment_rule;
    }

    public void setCommitment_rule(String commitment_rule) {
        this.commitment_rule = commitment_rule;
    }

    public List<withdrawRule> getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(List<withdrawRule> withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    /**
     * One withdraw rule: a title and its text.
     */
    public static class withdrawRule {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
