-- The dictionary database: sqlite3 swahili.db < swahili.sql
CREATE TABLE words (id INTEGER PRIMARY KEY, english TEXT NOT NULL, swahili TEXT NOT NULL, fav TEXT NOT NULL DEFAULT '0');
CREATE TABLE idiom_groups (id INTEGER PRIMARY KEY, title TEXT NOT NULL);
CREATE TABLE idioms (id INTEGER PRIMARY KEY, group_id INTEGER NOT NULL REFERENCES idiom_groups(id), idiom TEXT NOT NULL, meaning TEXT NOT NULL);
CREATE TABLE phrases (id INTEGER PRIMARY KEY, english TEXT NOT NULL, swahili TEXT NOT NULL);

INSERT INTO words (id, english, swahili) VALUES
(1, 'apple', 'tufaha'), (2, 'baby', 'mtoto mchanga'), (3, 'bad', 'mbaya'), (4, 'beautiful', 'nzuri,mrembo'),
(5, 'bed', 'kitanda'), (6, 'big', 'kubwa'), (7, 'bird', 'ndege'), (8, 'book', 'kitabu'),
(9, 'bread', 'mkate'), (10, 'brother', 'kaka'), (11, 'car', 'gari'), (12, 'cat', 'paka'),
(13, 'child', 'mtoto'), (14, 'city', 'mji'), (15, 'cold', 'baridi'), (16, 'day', 'siku'),
(17, 'dog', 'mbwa'), (18, 'door', 'mlango'), (19, 'eat', 'kula'), (20, 'eye', 'jicho'),
(21, 'family', 'familia'), (22, 'father', 'baba'), (23, 'fire', 'moto'), (24, 'fish', 'samaki'),
(25, 'food', 'chakula'), (26, 'friend', 'rafiki'), (27, 'good', 'nzuri,jema'), (28, 'hand', 'mkono'),
(29, 'happy', 'furaha'), (30, 'head', 'kichwa'), (31, 'heart', 'moyo'), (32, 'hello', 'habari,jambo'),
(33, 'house', 'nyumba'), (34, 'language', 'lugha'), (35, 'love', 'upendo'), (36, 'money', 'pesa'),
(37, 'moon', 'mwezi'), (38, 'morning', 'asubuhi'), (39, 'mother', 'mama'), (40, 'night', 'usiku'),
(41, 'rain', 'mvua'), (42, 'river', 'mto'), (43, 'school', 'shule'), (44, 'sister', 'dada'),
(45, 'small', 'ndogo'), (46, 'sun', 'jua'), (47, 'teacher', 'mwalimu'), (48, 'tree', 'mti'),
(49, 'water', 'maji'), (50, 'work', 'kazi');

INSERT INTO idiom_groups (id, title) VALUES (1, 'Patience'), (2, 'Friendship'), (3, 'Work');

INSERT INTO idioms (id, group_id, idiom, meaning) VALUES
(1, 1, 'Haba na haba hujaza kibaba', 'Little by little fills the measure'),
(2, 1, 'Pole pole ndio mwendo', 'Slowly is the way to go'),
(3, 1, 'Subira huvuta heri', 'Patience brings blessings'),
(4, 2, 'Kidole kimoja hakivunji chawa', 'One finger cannot crush a louse'),
(5, 2, 'Rafiki wa kweli huonekana wakati wa shida', 'A true friend is seen in times of trouble'),
(6, 2, 'Umoja ni nguvu, utengano ni udhaifu', 'Unity is strength, division is weakness'),
(7, 3, 'Mchagua jembe si mkulima', 'One who picks the hoe is not a farmer'),
(8, 3, 'Asiyefanya kazi na asile', 'One who does not work should not eat'),
(9, 3, 'Mtaka cha mvunguni sharti ainame', 'Who wants what is under the bed must bend down');

INSERT INTO phrases (id, english, swahili) VALUES
(1, 'Good morning', 'Habari ya asubuhi'), (2, 'How are you?', 'Habari yako?'),
(3, 'I am fine', 'Nzuri'), (4, 'Thank you very much', 'Asante sana'),
(5, 'Welcome', 'Karibu'), (6, 'What is your name?', 'Jina lako ni nani?'),
(7, 'My name is', 'Jina langu ni'), (8, 'Goodbye', 'Kwaheri'),
(9, 'See you tomorrow', 'Tuonane kesho'), (10, 'I do not understand', 'Sielewi');
