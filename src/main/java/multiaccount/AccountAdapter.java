/*
 * Shows a single row of up to five account slots, and gates opening each one behind an
 * interstitial ad and a coin balance kept in preferences. The adapter always reports one item and
 * inflates one holder. The holder's constructor restores which slots are shown from the
 * "btnAccountN" flags, wires the add button to reveal hidden slots, and wires each slot to show an
 * ad first. Whether the ad closes or fails, control passes on: slot one goes to openAccountOne,
 * and slots two to five go through onAccountNClick, handleAccountSelection, checkCoinsAndLaunch
 * and then startActivityWithCoins. The "reward" count, the shared "newUser" flag and the per-slot
 * "deductCoinsAccN" flags are read and written through PrefsHelper on each call.
 */
package multiaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.Utils;

import app.ads.InterstitialAdManager;

import prefs.PrefsHelper;

import com.jaldevex.whatsweb.statussaver.Multi_Web.CoinRewardActivity;
import com.jaldevex.whatsweb.statussaver.Multi_Web.SkipPagerActivity;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb1;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb2;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb3;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb4;
import com.jaldevex.whatsweb.statussaver.Multi_Web.WhatsWeb5;
import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.WhatsWebApplication;

/**
 * The adapter has no fields; all state lives in the holder's views and in preferences.
 */
public final class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    @Override
    public int getItemCount() {
        // Always one row, so the list shows one item that contains all five slots.
        return 1;
    }

    /**
     * Nothing is rebound here because every view is set up once in the holder's constructor, so a
     * reused holder keeps whatever visibility it already had.
     */
    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, and the
        // parent's context becomes the context the holder uses everywhere.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multi_whatsweb_account, parent, false);
        return new AccountViewHolder(view);
    }


    /**
     * The constructor both restores state and installs listeners, and the static helpers take the
     * holder as an argument to reach its context, ids and selectedAccountId.
     */
    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cast to Activity whenever an ad is shown, and used for every preference read and
         * activity start, so the row must be inflated under an Activity.
         */
        private final Context context;
        private final ConstraintLayout accountOneLayout;
        private final ConstraintLayout accountTwoLayout;
        private final ConstraintLayout accountThreeLayout;
        private final ConstraintLayout accountFourLayout;
        private final ConstraintLayout accountFiveLayout;
        /**
         * Reveals hidden slots; it is hidden once slots two to five are all visible.
         */
        private final ConstraintLayout addAccountButton;

        /**
         * These ids are what each click handler stores in selectedAccountId and what
         * handleAccountSelection compares against; slot one has no id because openAccountOne
         * launches directly.
         */
        private String accountTwoId = "2";
        private String accountThreeId = "3";
        private String accountFourId = "4";
        private String accountFiveId = "5";

        /**
         * Written by onAccountTwoClick to onAccountFiveClick right before handleAccountSelection
         * reads it, so it only carries meaning for that call.
         */
        private String selectedAccountId;

        public AccountViewHolder(View itemView) {
            super(itemView);

            // Every view is looked up before applyAccountVisibility runs, since that method sets
            // their visibility.
            accountOneLayout = itemView.findViewById(R.id.btnAccountOne);
            accountTwoLayout = itemView.findViewById(R.id.btnAccountTwo);
            accountThreeLayout = itemView.findViewById(R.id.btnAccountThree);
            accountFourLayout = itemView.findViewById(R.id.btnAccountFour);
            accountFiveLayout = itemView.findViewById(R.id.btnAccountFive);
            addAccountButton = itemView.findViewById(R.id.btnAddAccount);

            context = itemView.getContext();

            // Visibility is restored before any listener exists, so the add-button chain below
            // starts from the saved slot set rather than the layout defaults.
            applyAccountVisibility();

            // Reveals the next hidden account slot depending on which slots are already shown
            addAccountButton.setOnClickListener(view -> {
                // The chain tests the current visibility of slots two to five, and the first
                // matching pattern reveals one slot, normally the lowest hidden one; a pattern
                // that matches no branch leaves everything unchanged. Revealing only changes
                // visibility: a slot is saved as added only when it is clicked and its handler
                // writes "btnAccountN", so a slot revealed but never clicked is hidden again the
                // next time applyAccountVisibility runs.
                if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountThreeLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountFourLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() == View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    // Example: two, three and four are shown and five is hidden, so five appears
                    // and no slot is left for the button to reveal.
                    accountFiveLayout.setVisibility(View.VISIBLE);
                    addAccountButton.setVisibility(View.GONE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() == View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    // Only slot two was missing, so showing it completes the set and the button
                    // goes too.
                    accountTwoLayout.setVisibility(View.VISIBLE);
                    addAccountButton.setVisibility(View.GONE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() == View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    // Example: two and five are shown with three and four hidden, so three is
                    // revealed; a second click then matches the two-three-five pattern below,
                    // which shows four and hides the button.
                    accountThreeLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountThreeLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    accountFourLayout.setVisibility(View.VISIBLE);
                    // This fills the last gap too, so the add button is hidden.
                    addAccountButton.setVisibility(View.GONE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountFourLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() == View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() == View.VISIBLE &&
                        accountThreeLayout.getVisibility() != View.VISIBLE &&
                        accountFourLayout.getVisibility() == View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountThreeLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() == View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                } else if (accountTwoLayout.getVisibility() != View.VISIBLE &&
                        accountThreeLayout.getVisibility() == View.VISIBLE &&
                        accountFourLayout.getVisibility() != View.VISIBLE &&
                        accountFiveLayout.getVisibility() != View.VISIBLE) {
                    accountTwoLayout.setVisibility(View.VISIBLE);
                }
            });

            // Each slot click first asks InterstitialAdManager for an ad; onAdClosed and
            // onAdFailed both continue to the same handler, so a missing ad never blocks the
            // account.
            accountOneLayout.setOnClickListener(view -> {
                InterstitialAdManager.getInstance()
                        .showAdNow(new InterstitialAdManager.AdCallback() {

                            @Override
                            public void onAdClosed() {
                                // Slot one has its own path, with no per-slot flags and no coin
                                // deduction.
                                openAccountOne(AccountViewHolder.this, view, view);
                            }

                            @Override
                            public void onAdFailed() {
                                openAccountOne(AccountViewHolder.this, view, view);
                            }
                        }, (Activity) AccountViewHolder.this.context);
            });

            // Slots two to five repeat this pattern and differ only in which handler runs.
            accountTwoLayout.setOnClickListener(view -> {
                InterstitialAdManager.getInstance()
                        .showAdNow(new InterstitialAdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                onAccountTwoClick(AccountViewHolder.this, view);
                            }

                            @Override
                            public void onAdFailed() {
                                onAccountTwoClick(AccountViewHolder.this, view);
                            }
                        }, (Activity) AccountViewHolder.this.context);
            });

            accountThreeLayout.setOnClickListener(view -> {
                InterstitialAdManager.getInstance()
                        .showAdNow(new InterstitialAdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                onAccountThreeClick(AccountViewHolder.this, view);
                            }

                            @Override
                            public void onAdFailed() {
                                onAccountThreeClick(AccountViewHolder.this, view);
                            }
                        }, (Activity) AccountViewHolder.this.context);
            });

            accountFourLayout.setOnClickListener(view -> {
                InterstitialAdManager.getInstance()
                        .showAdNow(new InterstitialAdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                onAccountFourClick(AccountViewHolder.this, view);
                            }

                            @Override
                            public void onAdFailed() {
                                onAccountFourClick(AccountViewHolder.this, view);
                            }
                        }, (Activity) AccountViewHolder.this.context);
            });

            accountFiveLayout.setOnClickListener(view -> {
                InterstitialAdManager.getInstance()
                        .showAdNow(new InterstitialAdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                onAccountFiveClick(AccountViewHolder.this, view);
                            }

                            @Override
                            public void onAdFailed() {
                                onAccountFiveClick(AccountViewHolder.this, view);
                            }
                        }, (Activity) AccountViewHolder.this.context);
            });

        }

        /**
         * Debug mode skips every check; otherwise at least 5 "reward" coins are needed, but none
         * are taken. Because the "newUser" flag is shared with checkCoinsAndLaunch, the first
         * successful open on any slot goes to SkipPagerActivity instead of the session. Example:
         * with reward 5 and newUser never set, newUser becomes false and the pager opens with
         * extra "newUser"; the next click with reward 5 opens WhatsWeb1.
         */
        public static final void openAccountOne(AccountViewHolder holder, View view, View it) {
            if (WhatsWebApplication.isDebugMode) {
                holder.context.startActivity(new Intent(holder.context, WhatsWeb1.class));
                return;
            }
            if (new PrefsHelper(view.getContext()).getInt("reward", 0) >= 5) {
                if (new PrefsHelper(holder.context).getBoolean("newUser", true)) {
                    // The flag is cleared before the pager starts, so the pager is shown only
                    // once.
                    new PrefsHelper(holder.context).putBoolean("newUser", false);

                    Intent intent = new Intent();
                    intent.putExtra("newUser", true);
                    intent.setClass(holder.context, SkipPagerActivity.class);
                    holder.context.startActivity(intent);
                } else {
                    holder.context.startActivity(new Intent(holder.context, WhatsWeb1.class));
                }
            } else {
                // With fewer than 5 coins the user is sent to the reward screen, and a toast says
                // why.
                holder.context.startActivity(new Intent(holder.context, CoinRewardActivity.class));
                Toast.makeText(holder.context, "You Don't Have Enough Coins!!", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Charges 5 coins only the first time a given slot is opened. This is tracked by the
         * per-slot key, which defaults to true and is flipped to false here, after which every
         * later open is free. Preferences go through the holder's context while the activity
         * starts from the context argument, which handleAccountSelection passes as holder.context.
         */
        private void startActivityWithCoins(Context context, Class<?> activityClass, String key) {
            if (new PrefsHelper(this.context).getBoolean(key, true)) {
                // The key is cleared first so later calls take the else branch and launch without
                // charging.
                new PrefsHelper(this.context).putBoolean(key, false);

                int coins = new PrefsHelper(this.context).getInt("reward", 0);
                // This method is reached only from checkCoinsAndLaunch after it has required at
                // least 5 coins, so on that path the balance stays at zero or above; for example,
                // reward 12 becomes 7 and reward 5 becomes 0.
                if (coins > 0) {
                    int newCoins = coins - 5;
                    new PrefsHelper(this.context).putInt("reward", newCoins);
                    Toast.makeText(this.context, "5 Coins have been Used!", Toast.LENGTH_LONG).show();
                }

                Intent intent = new Intent(context, activityClass);
                context.startActivity(intent);
            } else {
                // The slot was already paid for, so it opens directly.
                Intent intent = new Intent(context, activityClass);
                context.startActivity(intent);

            }
        }

        // Restores the account slots that were added before
        private void applyAccountVisibility() {
            // Slot two is not read here because every handled case shows it; only slots three,
            // four and five depend on saved flags, and each flag stays false until its slot has
            // been clicked.
            boolean isAccountThreeAdded = new PrefsHelper(this.context).getBoolean("btnAccount3", false);
            boolean isAccountFourAdded = new PrefsHelper(this.context).getBoolean("btnAccount4", false);
            boolean isAccountFiveAdded = new PrefsHelper(this.context).getBoolean("btnAccount5", false);

            // Each branch sets all four slots explicitly. Seven of the eight flag combinations are
            // handled; the remaining one, four and five saved without three, falls to the final
            // else and returns without touching any view, leaving the inflated layout's visibility
            // as it is.
            if (!isAccountThreeAdded && !isAccountFourAdded && !isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.GONE);
                accountFourLayout.setVisibility(View.GONE);
                accountFiveLayout.setVisibility(View.GONE);
            } else if (isAccountThreeAdded && !isAccountFourAdded && !isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.VISIBLE);
                accountFourLayout.setVisibility(View.GONE);
                accountFiveLayout.setVisibility(View.GONE);
            } else if (isAccountThreeAdded && isAccountFourAdded && !isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.VISIBLE);
                accountFourLayout.setVisibility(View.VISIBLE);
                accountFiveLayout.setVisibility(View.GONE);
            } else if (isAccountThreeAdded && isAccountFourAdded && isAccountFiveAdded) {
                // With all flags set no slot is left to reveal, so the button is hidden and the
                // method returns before the shared line that would show it again.
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.VISIBLE);
                accountFourLayout.setVisibility(View.VISIBLE);
                accountFiveLayout.setVisibility(View.VISIBLE);
                addAccountButton.setVisibility(View.GONE);
                return;
            } else if (!isAccountThreeAdded && !isAccountFourAdded && isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.GONE);
                accountFourLayout.setVisibility(View.GONE);
                accountFiveLayout.setVisibility(View.VISIBLE);
            } else if (!isAccountThreeAdded && isAccountFourAdded && !isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.GONE);
                accountFourLayout.setVisibility(View.VISIBLE);
                accountFiveLayout.setVisibility(View.GONE);
            } else if (isAccountThreeAdded && !isAccountFourAdded && isAccountFiveAdded) {
                accountTwoLayout.setVisibility(View.VISIBLE);
                accountThreeLayout.setVisibility(View.VISIBLE);
                accountFourLayout.setVisibility(View.GONE);
                accountFiveLayout.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            // Every branch that reaches here leaves at least one of slots three to five hidden, so
            // the add button is shown.
            addAccountButton.setVisibility(View.VISIBLE);
        }

        /**
         * The first open of slot two, while "deductCoinsAcc2" is still true, goes through the coin
         * check; after that it opens WhatsWeb2 directly. Either way "btnAccount2" is written
         * afterwards, even when the coin check sent the user to the reward screen instead.
         */
        public static void onAccountTwoClick(AccountViewHolder holder, View view) {
            PrefsHelper prefs = new PrefsHelper(holder.context);
            if (prefs.getBoolean("deductCoinsAcc2", true)) {
                // handleAccountSelection picks its keys and activity from this id, so the id must
                // be set before the call.
                holder.selectedAccountId = holder.accountTwoId;
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                handleAccountSelection(holder, view);
                prefsHelper.putBoolean("btnAccount2", true);
            } else {
                holder.context.startActivity(new Intent(holder.context, WhatsWeb2.class));
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                prefsHelper.putBoolean("btnAccount2", true);
            }
        }

        /**
         * Works like slot two; "btnAccount3" is one of the flags applyAccountVisibility reads, so
         * this write is what keeps slot three visible on the next restore.
         */
        public static void onAccountThreeClick(AccountViewHolder holder, View view) {
            PrefsHelper prefs = new PrefsHelper(holder.context);
            if (prefs.getBoolean("deductCoinsAcc3", true)) {
                holder.selectedAccountId = holder.accountThreeId;
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                handleAccountSelection(holder, view);
                prefsHelper.putBoolean("btnAccount3", true);
            } else {
                holder.context.startActivity(new Intent(holder.context, WhatsWeb3.class));
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                prefsHelper.putBoolean("btnAccount3", true);
            }
        }

        /**
         * Works like slot two; the helper is created after handleAccountSelection here, which
         * makes no difference because the flag is written after it in both orders.
         */
        public static void onAccountFourClick(AccountViewHolder holder, View view) {
            PrefsHelper prefs = new PrefsHelper(holder.context);
            if (prefs.getBoolean("deductCoinsAcc4", true)) {
                holder.selectedAccountId = holder.accountFourId;
                handleAccountSelection(holder, view);
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                prefsHelper.putBoolean("btnAccount4", true);
            } else {
                holder.context.startActivity(new Intent(holder.context, WhatsWeb4.class));
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                prefsHelper.putBoolean("btnAccount4", true);
            }
        }

        /**
         * Works like slot two; "btnAccount5" is the flag that decides whether slot five is
         * restored as shown.
         */
        public static void onAccountFiveClick(AccountViewHolder holder, View view) {
            PrefsHelper prefs = new PrefsHelper(holder.context);
            if (prefs.getBoolean("deductCoinsAcc5", true)) {
                holder.selectedAccountId = holder.accountFiveId;
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                handleAccountSelection(holder, view);
                prefsHelper.putBoolean("btnAccount5", true);
            } else {
                holder.context.startActivity(new Intent(holder.context, WhatsWeb5.class));
                PrefsHelper prefsHelper = new PrefsHelper(holder.context);
                prefsHelper.putBoolean("btnAccount5", true);
            }
        }

        /**
         * Compares selectedAccountId with the four ids through Utils.areEqual and maps it to a
         * help-extra key, a per-slot deduction key and a session activity; an id that matches none
         * returns without launching anything. Example: id "3" gives "btnHelp3", "deductCoinsAcc3"
         * and WhatsWeb3.
         */
        public static final void handleAccountSelection(AccountViewHolder holder, View view) {
            Context context;
            String helpKey;
            String deductCoinsKey;
            Class<?> activityClass;
            if (Utils.areEqual(holder.selectedAccountId, holder.accountTwoId)) {
                context = holder.context;
                helpKey = "btnHelp2";
                deductCoinsKey = "deductCoinsAcc2";
                activityClass = WhatsWeb2.class;
            } else if (Utils.areEqual(holder.selectedAccountId, holder.accountThreeId)) {
                context = holder.context;
                helpKey = "btnHelp3";
                deductCoinsKey = "deductCoinsAcc3";
                activityClass = WhatsWeb3.class;
            } else if (Utils.areEqual(holder.selectedAccountId, holder.accountFourId)) {
                context = holder.context;
                helpKey = "btnHelp4";
                deductCoinsKey = "deductCoinsAcc4";
                activityClass = WhatsWeb4.class;
            } else if (Utils.areEqual(holder.selectedAccountId, holder.accountFiveId)) {
                context = holder.context;
                helpKey = "btnHelp5";
                deductCoinsKey = "deductCoinsAcc5";
                activityClass = WhatsWeb5.class;
            } else {
                return;
            }
            holder.checkCoinsAndLaunch(context, activityClass, helpKey, deductCoinsKey);
        }


        /**
         * Requires at least 5 coins. With enough coins, a new user is sent once to
         * SkipPagerActivity with the slot's help key set to true; otherwise startActivityWithCoins
         * opens the session and charges on first use. Example: reward 4 leads to the reward
         * screen; reward 9 with newUser false on a first use opens the session and drops the
         * reward to 4.
         */
        private void checkCoinsAndLaunch(Context context, Class<?> activityClass,
                                         String helpKey, String deductCoinsKey) {
            int coins = new PrefsHelper(context).getInt("reward", 0);
            if (coins < 5) {
                context.startActivity(new Intent(context, CoinRewardActivity.class));
                Toast.makeText(context, "You Don't Have Enough Coins!!", Toast.LENGTH_LONG).show();
                return;
            }

            PrefsHelper prefsHelper = new PrefsHelper(context);
            boolean isNewUser = prefsHelper.getBoolean("newUser", true);
            // On this path neither the deduction flag is cleared nor any coins taken, so the next
            // click on the same slot passes through the coin check again and is charged then.
            if (isNewUser) {
                new PrefsHelper(context).putBoolean("newUser", false);
                Intent intent = new Intent();
                // The extra names the slot, for example "btnHelp4" for slot four, whereas
                // openAccountOne uses "newUser" as its extra key.
                intent.putExtra(helpKey, true);
                intent.setClass(context, SkipPagerActivity.class);
                context.startActivity(intent);
            } else {
                startActivityWithCoins(context, activityClass, deductCoinsKey);
            }
        }

    }
}
